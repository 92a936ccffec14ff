/*
 * Assigns SubjectWidthFragment's tab layout and view pager from the inflated layout, and clears
 * both in unbind. Neither view gets a click listener, so the only reference kept here is the
 * target.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;

public class SubjectWidthFragment_ViewBinding<T extends SubjectWidthFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SubjectWidthFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpSubject = Utils.findRequiredViewAsType(source, R.id.vp_subject, "field 'vpSubject'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The first call sets target to null, so calling unbind again throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpSubject = null;

    this.target = null;
  }
}
