/*
 * Binds MovieDetailActivity's annotated fields to the views found in the source view by id, and
 * routes clicks on five views to the activity's onViewClicked. Each lookup uses Butter Knife's
 * required-view helpers, so a missing or wrongly typed view fails while the binding is built, and
 * the description string names the field or method in that error. The binding keeps its own
 * references to the five clickable views so that unbind can clear every target field and detach
 * each listener.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.ui.base.BaseActivity_ViewBinding;

public class MovieDetailActivity_ViewBinding<T extends MovieDetailActivity> extends BaseActivity_ViewBinding<T> {
  /**
   * Kept only so that unbind can remove the click listeners; ivShareView has no matching field on
   * the activity.
   */
  private View ivBackView;
  private View llTopicView;
  private View ivAvatarsView;
  private View ivPlayView;
  private View ivShareView;

  @UiThread
  public MovieDetailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // The description text appears in the exception thrown when the id is missing from the source
    // view.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    ivBackView = view;
    // Butter Knife's debouncing listener drops a second click that arrives in quick succession, so
    // onViewClicked is not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step.
    target.mTvImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_img_title, "field 'mTvImgTitle'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_topic, "field 'mLlTopic' and method 'onViewClicked'");
    target.mLlTopic = Utils.castView(view, R.id.ll_topic, "field 'mLlTopic'", LinearLayout.class);
    llTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlTitle'", RelativeLayout.class);
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'mLayout'", LinearLayout.class);
    target.mTlBar = Utils.findRequiredViewAsType(source, R.id.tl_bar, "field 'mTlBar'", Toolbar.class);
    target.mPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_detail, "field 'mTabLayout'", TabLayout.class);
    target.mBarLayout = Utils.findRequiredViewAsType(source, R.id.abl_layout, "field 'mBarLayout'", AppBarLayout.class);
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.nv_detail, "field 'mNestedScrollView'", NestedScrollView.class);
    // mIvAvatars is wired for clicks too, although onViewClicked takes no action for it.
    view = Utils.findRequiredView(source, R.id.iv_avatars, "field 'mIvAvatars' and method 'onViewClicked'");
    target.mIvAvatars = Utils.castView(view, R.id.iv_avatars, "field 'mIvAvatars'", ImageView.class);
    ivAvatarsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mFlAvatarsBg = Utils.findRequiredViewAsType(source, R.id.fl_avatars_bg, "field 'mFlAvatarsBg'", RelativeLayout.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mTvDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_detail_title, "field 'mTvDetailTitle'", TextView.class);
    target.mTvDetailType = Utils.findRequiredViewAsType(source, R.id.tv_detail_type, "field 'mTvDetailType'", TextView.class);
    target.mTvDetailShow = Utils.findRequiredViewAsType(source, R.id.tv_detail_show, "field 'mTvDetailShow'", TextView.class);
    target.mTvDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_detail_time, "field 'mTvDetailTime'", TextView.class);
    target.mTvWord = Utils.findRequiredViewAsType(source, R.id.tv_word, "field 'mTvWord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'mIvPlay' and method 'onViewClicked'");
    target.mIvPlay = Utils.castView(view, R.id.iv_play, "field 'mIvPlay'", ImageView.class);
    ivPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'mTvPlay'", TextView.class);
    // Bound for its click only, with no field on the activity; its clicks reach onViewClicked,
    // whose default branch ignores them.
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reads the target into a local before super.unbind runs, then nulls every bound field so the
   * activity no longer holds views. The held views are dereferenced without a check, so a second
   * call throws a NullPointerException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mIvBack = null;
    target.mTvImgTitle = null;
    target.mTvTitle = null;
    target.mLlTopic = null;
    target.mRlTitle = null;
    target.mLayout = null;
    target.mTlBar = null;
    target.mPager = null;
    target.mTabLayout = null;
    target.mBarLayout = null;
    target.mNestedScrollView = null;
    target.mIvAvatars = null;
    target.mFlAvatarsBg = null;
    target.mFlContent = null;
    target.mTvDetailTitle = null;
    target.mTvDetailType = null;
    target.mTvDetailShow = null;
    target.mTvDetailTime = null;
    target.mTvWord = null;
    target.mIvPlay = null;
    target.mTvPlay = null;

    // Detaching each listener removes the view's reference to the activity, held through the
    // anonymous listener, and nulling the fields releases the views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llTopicView.setOnClickListener(null);
    llTopicView = null;
    ivAvatarsView.setOnClickListener(null);
    ivAvatarsView = null;
    ivPlayView.setOnClickListener(null);
    ivPlayView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
