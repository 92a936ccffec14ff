/*
 * Binds each annotated view field of a MovieDetailHeadFragment to its view in the inflated layout
 * by id, and wires the four clickable views to the fragment's onViewClick through Butter Knife
 * debouncing listeners. The constructor does all lookups and keeps the four clickable views, so
 * that unbind can later detach their listeners. unbind nulls every field and listener and may run
 * only once.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.widget.ExpandableTextView;
import com.lantatra.popcornmovie.widget.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The fragment's view fields are package-private, so this class must stay in the same package to
 * assign them; the type parameter lets it accept subclasses of the fragment.
 */
public class MovieDetailHeadFragment_ViewBinding<T extends MovieDetailHeadFragment> implements Unbinder {
  protected T target;

  /**
   * These four are kept only so that unbind can remove their click listeners after the target's
   * own fields have been cleared.
   */
  private View mBtnWannaView;
  private View mBtnSeenView;
  private View mIvEditView;
  private View mLlCommentView;

  @UiThread
  public MovieDetailHeadFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEtrecommend = Utils.findRequiredViewAsType(source, R.id.et_recommend, "field 'mEtrecommend'", ExpandableTextView.class);
    target.mEtSummary = Utils.findRequiredViewAsType(source, R.id.et_summary, "field 'mEtSummary'", ExpandableTextView.class);
    target.mRvCasts = Utils.findRequiredViewAsType(source, R.id.rv_casts, "field 'mRvCasts'", RecyclerView.class);
    target.mRvPhoto = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'mRvPhoto'", RecyclerView.class);
    target.mTvAverageGrade = Utils.findRequiredViewAsType(source, R.id.tv_average_grade, "field 'mTvAverageGrade'", TextView.class);
    target.mTvImdbGrade = Utils.findRequiredViewAsType(source, R.id.tv_imdb_grade, "field 'mTvImdbGrade'", TextView.class);
    target.mTvDoubanGrade = Utils.findRequiredViewAsType(source, R.id.tv_douban_grade, "field 'mTvDoubanGrade'", TextView.class);
    target.mSvGrade = Utils.findRequiredViewAsType(source, R.id.sv_grade, "field 'mSvGrade'", StarView.class);
    target.mCvMark = Utils.findRequiredViewAsType(source, R.id.cv_mark, "field 'mCvMark'", CardView.class);
    target.mLlWanna = Utils.findRequiredViewAsType(source, R.id.ll_wanna, "field 'mLlWanna'", LinearLayout.class);
    // Clickable views are first found untyped, then cast separately for the field, and the raw
    // view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_wanna, "field 'mBtnWanna' and method 'onViewClick'");
    target.mBtnWanna = Utils.castView(view, R.id.btn_wanna, "field 'mBtnWanna'", Button.class);
    mBtnWannaView = view;
    // The clicked view is passed through so that onViewClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_seen, "field 'mBtnSeen' and method 'onViewClick'");
    target.mBtnSeen = Utils.castView(view, R.id.btn_seen, "field 'mBtnSeen'", Button.class);
    mBtnSeenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'mTvReason'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_edit, "field 'mIvEdit' and method 'onViewClick'");
    target.mIvEdit = Utils.castView(view, R.id.iv_edit, "field 'mIvEdit'", ImageView.class);
    mIvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_comment, "field 'mLlComment' and method 'onViewClick'");
    target.mLlComment = Utils.castView(view, R.id.ll_comment, "field 'mLlComment'", LinearLayout.class);
    mLlCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The field name differs from its id, sv_star_comment, and it is bound last.
    target.mSvStar = Utils.findRequiredViewAsType(source, R.id.sv_star_comment, "field 'mSvStar'", StarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEtrecommend = null;
    target.mEtSummary = null;
    target.mRvCasts = null;
    target.mRvPhoto = null;
    target.mTvAverageGrade = null;
    target.mTvImdbGrade = null;
    target.mTvDoubanGrade = null;
    target.mSvGrade = null;
    target.mCvMark = null;
    target.mLlWanna = null;
    target.mBtnWanna = null;
    target.mBtnSeen = null;
    target.mTvName = null;
    target.mTvTime = null;
    target.mTvReason = null;
    target.mIvAvatar = null;
    target.mIvEdit = null;
    target.mLlComment = null;
    target.mSvStar = null;

    // Removing each listener drops the anonymous class that holds a reference to target.
    mBtnWannaView.setOnClickListener(null);
    mBtnWannaView = null;
    mBtnSeenView.setOnClickListener(null);
    mBtnSeenView = null;
    mIvEditView.setOnClickListener(null);
    mIvEditView = null;
    mLlCommentView.setOnClickListener(null);
    mLlCommentView = null;

    this.target = null;
  }
}
