/*
 * Wires LoginActivity's layout views to its annotated fields and its click handler. The
 * constructor looks up each view in the source view and writes the typed reference into the
 * target's field. For the seven clickable views it also keeps its own reference and installs a
 * debouncing listener that forwards to target.onClick. unbind reverses this: it clears the
 * target's fields, removes each listener and drops the kept references, so the views no longer
 * point back at the activity.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.WatchEditText;

/**
 * One field per clickable view; unbind needs these references to remove the listeners.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> extends BaseActivity_ViewBinding<T> {
  private View qqClickView;

  private View loginClickView;

  private View wbClickView;

  private View backClickView;

  private View registerClickView;

  private View wxClickView;

  private View forgetClickView;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming the field if the id is missing from the
    // layout or the view has a different type. A layout change therefore shows up at bind time
    // rather than as a null later on.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", WatchEditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", WatchEditText.class);
    target.cbRemember = Utils.findRequiredViewAsType(source, R.id.cb_remember, "field 'cbRemember'", CheckBox.class);
    View view;
    // The three social icons are both fields and click targets: the view is found once, cast for
    // the field, and the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_qq, "field 'mIvQQ' and method 'onClick'");
    target.mIvQQ = Utils.castView(view, R.id.iv_qq, "field 'mIvQQ'", ImageView.class);
    qqClickView = view;
    // DebouncingOnClickListener drops a click that arrives right after another debounced click, so
    // a fast double tap is not delivered to onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wx, "field 'mIvWX' and method 'onClick'");
    target.mIvWX = Utils.castView(view, R.id.iv_wx, "field 'mIvWX'", ImageView.class);
    wxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wb, "field 'mIvWB' and method 'onClick'");
    target.mIvWB = Utils.castView(view, R.id.iv_wb, "field 'mIvWB'", ImageView.class);
    wbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back, register, forget-password and login have no field; only the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_register, "method 'onClick'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget, "method 'onClick'");
    forgetClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'onClick'");
    loginClickView = view;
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

    // The base class unbinds first, then this class clears its own fields and listeners; the order
    // among those clears does not matter.
    super.unbind();
    target.mTvTitle = null;
    target.etPhone = null;
    target.etPass = null;
    target.cbRemember = null;
    target.mIvQQ = null;
    target.mIvWX = null;
    target.mIvWB = null;

    qqClickView.setOnClickListener(null);
    qqClickView = null;
    wxClickView.setOnClickListener(null);
    wxClickView = null;
    wbClickView.setOnClickListener(null);
    wbClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    forgetClickView.setOnClickListener(null);
    forgetClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
  }
}
