/*
 * Connects CommentNewFragment to its layout. The constructor stores the rv_comment view from the
 * given root in the fragment's mRvComment, and unbind clears that field and this object's target.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;

public class CommentNewFragment_ViewBinding<T extends CommentNewFragment> implements Unbinder {
  protected T target;

  @UiThread
  public CommentNewFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when rv_comment is absent or has a different type, so
    // mRvComment is never silently left null here.
    target.mRvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'mRvComment'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvComment = null;

    this.target = null;
  }
}
