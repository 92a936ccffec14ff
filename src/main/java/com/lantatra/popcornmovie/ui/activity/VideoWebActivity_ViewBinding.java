/*
 * Butter Knife binding for VideoWebActivity. The constructor looks up the web view, progress bar,
 * title and back button by id, throwing if any is absent from the layout, and routes back-button
 * clicks to target.onClick. unbind clears the fields, detaches the listener and drops the kept
 * view.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class VideoWebActivity_ViewBinding<T extends VideoWebActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View ivBackView;

  @UiThread
  public VideoWebActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mWvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'mWvContent'", WebView.class);
    target.mPbLoading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'mPbLoading'", ProgressBar.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a quick double tap reaches onClick once.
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

    target.mWvContent = null;
    target.mPbLoading = null;
    target.mTvTitle = null;
    target.iv_back = null;

    // Removing the listener stops the button from calling back into an activity whose fields are
    // now cleared.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
