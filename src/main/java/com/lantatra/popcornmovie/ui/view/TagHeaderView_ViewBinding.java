/*
 * Binds the rv_tag recycler view into a TagHeaderView's mRvTag field. unbind clears that field and
 * throws if it is called a second time.
 */
package com.lantatra.popcornmovie.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;

public class TagHeaderView_ViewBinding<T extends TagHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public TagHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    target.mRvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'mRvTag'", PowerfulRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvTag = null;

    this.target = null;
  }
}
