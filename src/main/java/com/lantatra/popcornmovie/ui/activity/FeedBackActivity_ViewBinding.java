/*
 * Connects FeedBackActivity to its layout. The constructor looks up the two EditText fields and
 * sends taps on the back and submit views to the activity's one onClick method, which tells them
 * apart by view id. unbind undoes this by clearing the fields and listeners, so the views no
 * longer reach the activity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class FeedBackActivity_ViewBinding<T extends FeedBackActivity> extends BaseActivity_ViewBinding<T> {
  private View ivBackView;

  private View submitView;

  @UiThread
  public FeedBackActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails if the id is missing or the view has another type, so the
    // layout must contain both EditTexts.
    target.content_edit = Utils.findRequiredViewAsType(source, R.id.content_edit, "field 'content_edit'", EditText.class);
    target.tel_edit = Utils.findRequiredViewAsType(source, R.id.tel_edit, "field 'tel_edit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, which limits duplicate feedback
    // submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sumbit, "method 'onClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind runs, so it is still available for clearing the
    // fields below.
    T target = this.target;
    super.unbind();

    target.content_edit = null;
    target.tel_edit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
