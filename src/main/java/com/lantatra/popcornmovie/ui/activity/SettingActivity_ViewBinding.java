/*
 * Connects SettingActivity to its layout. It fills the title text and logout row fields, and it
 * attaches a debouncing click listener to each of the five clickable views, each forwarding to the
 * activity's single onClick handler. The view references are kept in fields so that unbind can
 * detach every listener and clear the activity's fields, leaving no link from the views back to
 * the activity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding<T extends SettingActivity> extends BaseActivity_ViewBinding<T> {
  private View rlLoginoutView;

  private View ivBackView;

  private View rlClearView;

  private View rlAboutView;

  private View rlFeedbackView;

  @UiThread
  public SettingActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
    View view;
    // The logout row is both a field and a click target. It is looked up once as a plain view and
    // then cast to RelativeLayout for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.rl_loginout, "field 'mRlLoginout' and method 'onClick'");
    target.mRlLoginout = Utils.castView(view, R.id.rl_loginout, "field 'mRlLoginout'", RelativeLayout.class);
    rlLoginoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_clear, "method 'onClick'");
    rlClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "method 'onClick'");
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is captured first so that its fields can still be cleared after super.unbind
    // runs.
    T target = this.target;
    super.unbind();

    target.mTvTitle = null;
    target.mRlLoginout = null;

    rlLoginoutView.setOnClickListener(null);
    rlLoginoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlClearView.setOnClickListener(null);
    rlClearView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
  }
}
