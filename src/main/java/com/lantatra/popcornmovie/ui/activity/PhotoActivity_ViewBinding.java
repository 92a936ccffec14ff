/*
 * Connects PhotoActivity's annotated fields and click handler to the views of its inflated layout.
 * The constructor looks up each required view by id, casts it to the field's type, and stores
 * every clickable view so unbind can later detach its listener. All five clickable views,
 * including the share icon that has no field, forward taps to onViewClicked through a debouncing
 * listener. unbind reverses both steps, clearing the activity's view fields and then each stored
 * listener.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;
import com.lantatra.popcornmovie.widget.PhotoViewPage;

public class PhotoActivity_ViewBinding<T extends PhotoActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Clickable views are kept only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View ivDownView;

  private View ivCommentView;

  private View btnArticleView;

  private View ivShareView;

  @UiThread
  public PhotoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so a layout
    // change that drops a view shows up at bind time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_down, "field 'mIvDown' and method 'onViewClicked'");
    target.mIvDown = Utils.castView(view, R.id.iv_down, "field 'mIvDown'", ImageView.class);
    ivDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handling are found and cast in a single call.
    target.mVpPage = Utils.findRequiredViewAsType(source, R.id.vp_page, "field 'mVpPage'", PhotoViewPage.class);
    target.mIvLove = Utils.findRequiredViewAsType(source, R.id.iv_love, "field 'mIvLove'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_comment, "field 'mIvComment' and method 'onViewClicked'");
    target.mIvComment = Utils.castView(view, R.id.iv_comment, "field 'mIvComment'", ImageView.class);
    ivCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'mTvCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_article, "field 'mBtnArticle' and method 'onViewClicked'");
    target.mBtnArticle = Utils.castView(view, R.id.btn_article, "field 'mBtnArticle'", Button.class);
    btnArticleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPhotoTime = Utils.findRequiredViewAsType(source, R.id.tv_photo_time, "field 'mTvPhotoTime'", TextView.class);
    target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'mTvCommentCount'", TextView.class);
    // The share icon has a click handler but no field, so only the view reference is kept.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is held in a local so the fields below can still be cleared on it after the base
    // unbind runs.
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mIvDown = null;
    target.mVpPage = null;
    target.mIvLove = null;
    target.mIvComment = null;
    target.mTvCount = null;
    target.mBtnArticle = null;
    target.mTvPhotoTime = null;
    target.mTvCommentCount = null;

    // Detaching each listener releases the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivDownView.setOnClickListener(null);
    ivDownView = null;
    ivCommentView.setOnClickListener(null);
    ivCommentView = null;
    btnArticleView.setOnClickListener(null);
    btnArticleView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
