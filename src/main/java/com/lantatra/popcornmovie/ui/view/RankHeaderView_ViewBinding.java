/*
 * Connects a RankHeaderView to its child views. The constructor finds two image views and two date
 * text views in the source view and stores them in the target's fields. It also sends clicks on
 * both images to the target's onClick. unbind undoes all of this and may run only once for each
 * binding.
 */
package com.lantatra.popcornmovie.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;

public class RankHeaderView_ViewBinding<T extends RankHeaderView> implements Unbinder {
  protected T target;

  /**
   * Holds the hot image view so unbind can remove its click listener; futureImageClickView does
   * the same for the future image.
   */
  private View hotImageClickView;

  private View futureImageClickView;

  @UiThread
  public RankHeaderView_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the method, so a failure caused by a missing
    // iv_hot reports both uses of the view.
    view = Utils.findRequiredView(source, R.id.iv_hot, "field 'hotImageView' and method 'onClick'");
    target.hotImageView = Utils.castView(view, R.id.iv_hot, "field 'hotImageView'", CustomRadiusImageView.class);
    hotImageClickView = view;
    // Both image listeners call the same target.onClick, so the target must tell the two images
    // apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_future, "field 'futureImageView' and method 'onClick'");
    target.futureImageView = Utils.castView(view, R.id.iv_future, "field 'futureImageView'", CustomRadiusImageView.class);
    futureImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvHotDate = Utils.findRequiredViewAsType(source, R.id.tv_hot_date, "field 'tvHotDate'", TextView.class);
    target.tvFutureDate = Utils.findRequiredViewAsType(source, R.id.tv_future_date, "field 'tvFutureDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call takes this branch and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.hotImageView = null;
    target.futureImageView = null;
    target.tvHotDate = null;
    target.tvFutureDate = null;

    // Removing the listeners means the views no longer reach the target through the anonymous
    // click handlers.
    hotImageClickView.setOnClickListener(null);
    hotImageClickView = null;
    futureImageClickView.setOnClickListener(null);
    futureImageClickView = null;

    this.target = null;
  }
}
