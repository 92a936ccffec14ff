/*
 * Fills the four text fields of a RankHorizontalItemHeaderView from views found in the source
 * view. unbind nulls them again and is allowed only once.
 */
package com.lantatra.popcornmovie.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;

public class RankHorizontalItemHeaderView_ViewBinding<T extends RankHorizontalItemHeaderView> implements Unbinder {
  protected T target;

  @UiThread
  public RankHorizontalItemHeaderView_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is not found or the view is not a TextView, and its
    // message names the field from the description string.
    target.topicTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'topicTitle'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'description'", TextView.class);
    target.movieCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'movieCount'", TextView.class);
    target.updateDate = Utils.findRequiredViewAsType(source, R.id.tv_read, "field 'updateDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicTitle = null;
    target.description = null;
    target.movieCount = null;
    target.updateDate = null;

    this.target = null;
  }
}
