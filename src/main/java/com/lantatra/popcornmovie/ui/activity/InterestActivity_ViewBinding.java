/*
 * Binds InterestActivity's header views, TabLayout and ViewPager to its layout. It sends taps on
 * the close icon and the confirm button to onViewClicked, which switches on the view id. unbind
 * sets every bound field to null and removes the two listeners it kept, so the views stop calling
 * into the activity once unbound.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class InterestActivity_ViewBinding<T extends InterestActivity> extends BaseActivity_ViewBinding<T> {
  private View ivCloseGrayView;

  private View btnConfirmView;

  @UiThread
  public InterestActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // iv_back is bound only as a field, with no click listener, because the activity only hides it
    // in initView.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    View view;
    // iv_close_gray is both a field and a click source, so it is found once as a View and then
    // cast with castView, which fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_close_gray, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close_gray, "field 'ivClose'", ImageView.class);
    ivCloseGrayView = view;
    // Debouncing ignores a rapid second tap, so one quick double press on confirm does not call
    // commentMovie twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // bottom_line is bound as a plain View, so no cast to a narrower type is needed.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    target.tlInterest = Utils.findRequiredViewAsType(source, R.id.tl_interest, "field 'tlInterest'", TabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind runs, so it is still available for setting the fields
    // to null below.
    T target = this.target;
    super.unbind();

    target.ivBack = null;
    target.ivClose = null;
    target.btnConfirm = null;
    target.bottomLine = null;
    target.tlInterest = null;
    target.vpContent = null;

    // Only the two clicked views were stored, so only their listeners need to be cleared.
    ivCloseGrayView.setOnClickListener(null);
    ivCloseGrayView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
