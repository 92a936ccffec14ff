/*
 * Wires each bound field of UserFragment to its view in the inflated layout. Taps on five views
 * are sent to the single onViewClicked method, which tells them apart by view id: the settings
 * icon, avatar, login text, tickets text and info container. Each clickable view is also held in
 * its own field here so that unbind can detach its listener. info_container has a click handler
 * but no field on the target. The constructor must run on the UI thread after inflation, and
 * unbind may run only once.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * One field per clickable view, filled in the constructor and set to null by unbind after its
   * listener is removed.
   */
  private View ivSettingView;

  private View infoContainerView;

  private View tvLoginView;

  private View myTicketsView;

  private View ivUserView;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is reused for each clickable lookup. findRequiredView and castView are split so the
    // untyped View can be kept for unbind while the typed one goes to the target.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting' and method 'onViewClicked'");
    target.mIvSetting = Utils.castView(view, R.id.iv_setting, "field 'mIvSetting'", ImageView.class);
    ivSettingView = view;
    // Each anonymous listener captures target, so it holds the fragment until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType throws IllegalStateException when the id is missing or the view has
    // another class, so a layout change must keep every id and its type.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mRlTitleLayout = Utils.findRequiredViewAsType(source, R.id.rl_title_layout, "field 'mRlTitleLayout'", RelativeLayout.class);
    target.mRlHeadLayout = Utils.findRequiredViewAsType(source, R.id.rl_head_layout, "field 'mRlHeadLayout'", RelativeLayout.class);
    target.ctLayout = Utils.findRequiredViewAsType(source, R.id.ct_layout, "field 'ctLayout'", CoordinatorLayout.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_user, "field 'mIvUser' and method 'onViewClicked'");
    target.mIvUser = Utils.castView(view, R.id.iv_user, "field 'mIvUser'", CircleImageView.class);
    ivUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'onViewClicked'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tickets, "field 'myTickets' and method 'onViewClicked'");
    target.myTickets = Utils.castView(view, R.id.my_tickets, "field 'myTickets'", TextView.class);
    myTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loginInfoContainer = Utils.findRequiredViewAsType(source, R.id.login_info_container, "field 'loginInfoContainer'", LinearLayout.class);
    target.ctlCollapsing = Utils.findRequiredViewAsType(source, R.id.ctl_collapsing, "field 'ctlCollapsing'", CollapsingToolbarLayout.class);
    // info_container is looked up only for its click handler; the lookup is still required, so a
    // missing id throws.
    view = Utils.findRequiredView(source, R.id.info_container, "method 'onViewClicked'");
    infoContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Setting these to null drops the fragment's references to the old views.
    target.mIvSetting = null;
    target.mToolbar = null;
    target.mAppBar = null;
    target.mRlTitleLayout = null;
    target.mRlHeadLayout = null;
    target.ctLayout = null;
    target.mTitleText = null;
    target.mIvUser = null;
    target.mTvLogin = null;
    target.name = null;
    target.myTickets = null;
    target.loginInfoContainer = null;
    target.ctlCollapsing = null;

    // Listeners are removed through the views held here rather than through the target's fields,
    // which were just set to null.
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    ivUserView.setOnClickListener(null);
    ivUserView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    myTicketsView.setOnClickListener(null);
    myTicketsView = null;
    infoContainerView.setOnClickListener(null);
    infoContainerView = null;

    this.target = null;
  }
}
