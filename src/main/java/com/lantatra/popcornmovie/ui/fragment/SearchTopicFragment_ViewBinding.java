/*
 * Connects SearchTopicFragment's RecyclerView and content container fields to the views with
 * matching ids under the given root, throwing if either is missing or of the wrong type. unbind
 * nulls both fields and the stored target, and calling it again throws.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;

public class SearchTopicFragment_ViewBinding<T extends SearchTopicFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchTopicFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_movie_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
    target.mLLContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'mLLContent'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvComment = null;
    target.mLLContent = null;

    this.target = null;
  }
}
