/*
 * Connects SearchResultActivity to its layout. It looks up the search box and stores it in
 * editText, and it routes clicks on the back and search views to onViewClicked through debouncing
 * listeners. unbind reverses this, dropping the field and the listeners so the views no longer
 * point back into the activity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.WatchEditText;

public class SearchResultActivity_ViewBinding<T extends SearchResultActivity> extends BaseActivity_ViewBinding<T> {
  private View ivBackView;

  private View tvSearchView;

  @UiThread
  public SearchResultActivity_ViewBinding(T target, View source) {
    super(target, source);

    // The lookup is required, so a layout without et_search fails here instead of leaving editText
    // null.
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'editText'", WatchEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.editText = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
