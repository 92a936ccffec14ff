/*
 * Connects TagActivity to its layout by filling the title and list fields and sending debounced
 * back-arrow clicks to onClick. unbind detaches that listener and clears the fields so the views
 * no longer refer back to the activity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class TagActivity_ViewBinding<T extends TagActivity> extends BaseActivity_ViewBinding<T> {
  private View ivBackView;

  @UiThread
  public TagActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
    // Both lookups are required and typed, so a missing view or a view of another type fails at
    // bind time instead of leaving a null field.
    target.mRvPower = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'mRvPower'", PowerfulRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTvTitle = null;
    target.mRvPower = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
