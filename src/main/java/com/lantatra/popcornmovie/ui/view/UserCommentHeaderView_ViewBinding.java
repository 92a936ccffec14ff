/*
 * Binds the rv_wanna and rv_seen recycler views into a UserCommentHeaderView. The header's
 * initView uses both views right after binding. unbind nulls them and may run only once.
 */
package com.lantatra.popcornmovie.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;

public class UserCommentHeaderView_ViewBinding<T extends UserCommentHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public UserCommentHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // Both lookups fail when the id is missing or the view is not a RecyclerView.
    target.mRvWanna = Utils.findRequiredViewAsType(source, R.id.rv_wanna, "field 'mRvWanna'", RecyclerView.class);
    target.mRvSeen = Utils.findRequiredViewAsType(source, R.id.rv_seen, "field 'mRvSeen'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once unbind has nulled target, any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvWanna = null;
    target.mRvSeen = null;

    this.target = null;
  }
}
