/*
 * Connects SearchMovieFragment's list, refresh layout and content container fields to the views
 * with matching ids under the given root, throwing if any is missing or of the wrong type. unbind
 * nulls those fields and the stored target, and throws if it runs a second time.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.evvania.uikit.refreshlayout.BGARefreshLayout;
import com.lantatra.popcornmovie.R;

public class SearchMovieFragment_ViewBinding<T extends SearchMovieFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchMovieFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_movie_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'mRefreshLayout'", BGARefreshLayout.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind after the target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvComment = null;
    target.mRefreshLayout = null;
    target.mLLContent = null;

    this.target = null;
  }
}
