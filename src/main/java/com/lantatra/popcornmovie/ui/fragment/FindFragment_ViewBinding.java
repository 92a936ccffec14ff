/*
 * Connects FindFragment to its layout. The constructor stores the recycler view and the search
 * icon in the fragment, and it routes clicks on the icon to onViewClicked. unbind undoes both
 * steps: it clears the fields, removes the click listener and drops the fragment.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvania.uikit.powerfulrecyclerview.PowerfulRecyclerView;
import com.lantatra.popcornmovie.R;

public class FindFragment_ViewBinding<T extends FindFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the same view that received it.
   */
  private View mSearchView;

  @UiThread
  public FindFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if rv_power is missing or is not a PowerfulRecyclerView.
    target.mRvPower = Utils.findRequiredViewAsType(source, R.id.rv_power, "field 'mRvPower'", PowerfulRecyclerView.class);
    View view;
    // The icon is fetched once and reused, both for the mIvSearch field and as the click source.
    // The description text names both uses in any error thrown for a missing view.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'mIvSearch' and method 'onViewClicked'");
    target.mIvSearch = Utils.castView(view, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    mSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before passing the view on to
    // onViewClicked, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRvPower = null;
    target.mIvSearch = null;

    // Removing the listener releases the anonymous listener, which holds the fragment through its
    // final target reference.
    mSearchView.setOnClickListener(null);
    mSearchView = null;

    this.target = null;
  }
}
