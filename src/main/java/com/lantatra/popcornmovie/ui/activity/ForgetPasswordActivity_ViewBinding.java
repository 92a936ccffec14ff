/*
 * Binds ForgetPasswordActivity's title, four EditTexts, the CountDownButton and the reset button
 * to its layout. It sends taps on the code button, the reset button and the back view to the
 * activity's onClick, which switches on the view id. The three clicked views are kept in fields so
 * unbind can remove their listeners. unbind also sets every bound field on the target to null.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.CountDownButton;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> extends BaseActivity_ViewBinding<T> {
  private View btnResetView;

  private View ivBackView;

  private View msbCodeView;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_stills_title, "field 'mTvTitle'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'etPass'", EditText.class);
    target.etPass2 = Utils.findRequiredViewAsType(source, R.id.et_pass2, "field 'etPass2'", EditText.class);
    View view;
    // msb_code is both a field and a click source, so it is found once as a View and then cast
    // with castView. The cast fails if the layout's view is not a CountDownButton.
    view = Utils.findRequiredView(source, R.id.msb_code, "field 'msbCode' and method 'onClick'");
    target.msbCode = Utils.castView(view, R.id.msb_code, "field 'msbCode'", CountDownButton.class);
    msbCodeView = view;
    // Debouncing ignores a second tap that comes right after the first, which limits duplicate SMS
    // requests and reset submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btReset' and method 'onClick'");
    target.btReset = Utils.castView(view, R.id.btn_reset, "field 'btReset'", Button.class);
    btnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The activity has no field for iv_back, only the click method, so the view is only looked up
    // and given a listener.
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

    // Every field that the constructor assigned on the target is set to null here, so the activity
    // keeps no view references after unbind.
    target.mTvTitle = null;
    target.etPhone = null;
    target.etCode = null;
    target.etPass = null;
    target.etPass2 = null;
    target.msbCode = null;
    target.btReset = null;

    // The listeners are removed before the fields are dropped, so a late click can no longer call
    // into an unbound activity.
    msbCodeView.setOnClickListener(null);
    msbCodeView = null;
    btnResetView.setOnClickListener(null);
    btnResetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
