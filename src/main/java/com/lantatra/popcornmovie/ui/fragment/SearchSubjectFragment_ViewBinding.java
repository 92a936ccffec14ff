/*
 * Connects SearchSubjectFragment's tab layout and pager fields to the views with matching ids
 * under the given root, throwing if either is missing or of the wrong type. unbind nulls both
 * fields and the stored target, and a second call throws.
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

public class SearchSubjectFragment_ViewBinding<T extends SearchSubjectFragment> implements Unbinder {
  protected T target;

  @UiThread
  public SearchSubjectFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpSubject = Utils.findRequiredViewAsType(source, R.id.vp_subject, "field 'vpSubject'", ViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds no target and fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.vpSubject = null;

    this.target = null;
  }
}
