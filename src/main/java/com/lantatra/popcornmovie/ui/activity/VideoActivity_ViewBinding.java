/*
 * Butter Knife binding for VideoActivity. The constructor finds the player and the video list by
 * id and fails if either is missing from the layout. unbind clears both fields after the base
 * class has released its own bindings.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.MyJzvdStd;

public class VideoActivity_ViewBinding<T extends VideoActivity> extends BaseActivity_ViewBinding<T> {
  @UiThread
  public VideoActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mJpVideo = Utils.findRequiredViewAsType(source, R.id.jp_video, "field 'mJpVideo'", MyJzvdStd.class);
    target.mRvTv = Utils.findRequiredViewAsType(source, R.id.rv_tv, "field 'mRvTv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mJpVideo = null;
    target.mRvTv = null;
  }
}
