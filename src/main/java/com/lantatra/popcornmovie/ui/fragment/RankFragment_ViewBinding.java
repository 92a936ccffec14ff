/*
 * Connects RankFragment's view fields to the views with the matching resource ids under the given
 * root, and later clears them. Each lookup throws if the id is missing or the view has another
 * type, so the layout must contain all five views. unbind sets the fields and the stored target to
 * null, so a second call fails.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;

public class RankFragment_ViewBinding<T extends RankFragment> implements Unbinder {
  protected T target;

  @UiThread
  public RankFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mRvPower = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'mRvPower'", PowerfulRecyclerView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_nav_title, "field 'mTvTitle'", TextView.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFlContent = null;
    target.mRefreshLayout = null;
    target.mRvPower = null;
    target.mTvTitle = null;
    target.mIvSearch = null;

    this.target = null;
  }
}
