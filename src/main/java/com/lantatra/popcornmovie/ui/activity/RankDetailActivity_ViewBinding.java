/*
 * Binds RankDetailActivity's five view fields to its layout and routes taps on the collect and
 * back icons to onClick through debouncing listeners. The constructor finds and casts each
 * required view and keeps the two clickable ones. unbind nulls the fields, then detaches and drops
 * those two listeners.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class RankDetailActivity_ViewBinding<T extends RankDetailActivity> extends BaseActivity_ViewBinding<T> {
  private View ivCollectView;

  private View ivBackView;

  @UiThread
  public RankDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Each lookup fails with the quoted field name when the layout lacks that id.
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRvPower = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'mRvPower'", PowerfulRecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_collect, "field 'mIvCollect' and method 'onClick'");
    target.mIvCollect = Utils.castView(view, R.id.iv_collect, "field 'mIvCollect'", ImageView.class);
    ivCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back icon is bound for clicks only and has no field.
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
    // The target is held in a local so its fields can be cleared after the base unbind runs.
    T target = this.target;
    super.unbind();

    target.mFlContent = null;
    target.mRefreshLayout = null;
    target.mRvPower = null;
    target.mTvTitle = null;
    target.mIvCollect = null;

    // Detaching the listeners releases their references to the activity.
    ivCollectView.setOnClickListener(null);
    ivCollectView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
