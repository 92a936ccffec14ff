/*
 * Shows one movie's detail screen. initView reads the movie id and an optional rank entity from
 * the intent extras, shows a loading overlay and asks the presenter for the movie. When
 * onGetMovieInfoSuccess runs, it fills the header fragment, the blurred and palette-tinted poster
 * background, the info text and a two-tab comment pager, then hides the overlay. While the app bar
 * scrolls, onOffsetChanged switches between the title over the image and the toolbar title, and
 * recolours the title bar using the swatch taken from the poster. A single click handler covers
 * back, the topic row and the play button.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.graphics.Palette;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.entity.RankEntity;
import com.lantatra.popcornmovie.ui.adapter.SubjectTitlePageAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.fragment.CommentHotFragment;
import com.lantatra.popcornmovie.ui.fragment.CommentNewFragment;
import com.lantatra.popcornmovie.ui.fragment.MovieDetailHeadFragment;
import com.lantatra.popcornmovie.ui.fragment.VideoDialogFragment;
import com.lantatra.popcornmovie.ui.presenter.MovieDetailPresent;
import com.lantatra.popcornmovie.utils.GlideBlurformation;
import com.lantatra.popcornmovie.utils.ImageUtil;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.IDetailMain;
import com.lantatra.popcornmovie.view.IMovieDetail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MovieDetailActivity extends BaseActivity<MovieDetailPresent> implements IDetailMain, IMovieDetail, AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_img_title)
    TextView mTvImgTitle;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.ll_topic)
    LinearLayout mLlTopic;
    @BindView(R.id.rl_content)
    RelativeLayout mRlTitle;
    @BindView(R.id.ll_layout)
    LinearLayout mLayout;
    @BindView(R.id.tl_bar)
    Toolbar mTlBar;
    @BindView(R.id.vp_detail)
    ViewPager mPager;
    @BindView(R.id.tl_detail)
    TabLayout mTabLayout;
    @BindView(R.id.abl_layout)
    AppBarLayout mBarLayout;
    @BindView(R.id.nv_detail)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_avatars)
    ImageView mIvAvatars;
    @BindView(R.id.fl_avatars_bg)
    RelativeLayout mFlAvatarsBg;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    @BindView(R.id.tv_detail_title)
    TextView mTvDetailTitle;
    @BindView(R.id.tv_detail_type)
    TextView mTvDetailType;
    @BindView(R.id.tv_detail_show)
    TextView mTvDetailShow;
    @BindView(R.id.tv_detail_time)
    TextView mTvDetailTime;
    @BindView(R.id.tv_word)
    TextView mTvWord;
    @BindView(R.id.iv_play)
    ImageView mIvPlay;
    @BindView(R.id.tv_play)
    TextView mTvPlay;
    /**
     * Pages for the comment pager, filled by initPage: the CommentHotFragment page first, then the
     * CommentNewFragment page, matching the order of mTitle.
     */
    private List<Fragment> mCommentList = new ArrayList<>();
    private String mMovieId;
    /**
     * Tab titles, read by the adapter by position; the first labels the CommentHotFragment page
     * and the second the CommentNewFragment page, so reordering one array means reordering the
     * other.
     */
    private String[] mTitle = {"热门评论", "最新评论"};
    /**
     * Muted swatch, or the light muted one as a fallback, from the blurred poster; it stays null
     * until the bitmap arrives or when the palette finds neither, and onOffsetChanged falls back
     * to white in that case.
     */
    private Palette.Swatch swatch;
    /**
     * Null until onGetMovieInfoSuccess stores the loaded movie; initPage, initMovieGrade and
     * onBindPage read it without a check, and the play click checks it first.
     */
    private MovieInfoEntity mArticle;
    private Bitmap mDrawableBitmap;
    /**
     * Optional; when it is absent, the topic row is hidden and the topic click does nothing.
     */
    private RankEntity mRankEntity;

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected MovieDetailPresent createPresenter() {
        return new MovieDetailPresent(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_movie_detail;
    }


    /**
     * Without extras, mMovieId stays null and is still passed to the presenter. The overlay is
     * shown before the request, so the request's result, or onError, is what hides it.
     */
    @Override
    public void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mMovieId = extras.getString("detail_movie_id");
            mRankEntity = extras.getParcelable("detail_rank_entity");
            if (mRankEntity == null) {
                mLlTopic.setVisibility(View.GONE);
            }
        }
        setSupportActionBar(mTlBar);
        mNestedScrollView.setFillViewport(true);
        mBarLayout.addOnOffsetChangedListener(this);
        show();
        // Either onGetMovieInfoSuccess or onError receives the answer; both end by calling hide().
        mPresenter.getMovieDetail(mMovieId, UserInfoUtils.getUid());
        mTvImgTitle.setTextColor(getResources().getColor(R.color.white));
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabTextColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorBlack)));
        setIsOnlyTrackingLeftEdge(true);
    }

    /**
     * Requires mArticle to be set. setupWithViewPager runs after setAdapter so that the tabs take
     * their titles from the adapter that is already attached.
     */
    private void initPage() {
        mCommentList.add(CommentHotFragment.getInstance(mArticle));
        mCommentList.add(CommentNewFragment.getInstance(mArticle));
        SubjectTitlePageAdapter adapter = new SubjectTitlePageAdapter(getSupportFragmentManager());
        adapter.setFragment(mCommentList);
        adapter.setTitleList(Arrays.asList(mTitle));
        mPager.setAdapter(adapter);
        mTvTitle.setText(mArticle.getTitle());
        mTabLayout.setupWithViewPager(mPager);
    }

    /**
     * mArticle must be assigned before initMovieGrade, because initMovieGrade reads the poster
     * from mArticle and then builds the pager from it.
     */
    @Override
    public void onGetMovieInfoSuccess(MovieInfoEntity entity) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.fl_head, MovieDetailHeadFragment.getInstance(entity, mRankEntity));
        ft.commit();
        mArticle = entity;
        setBackGroundBg(entity.getPoster());
        initMovieGrade();
        initMovieInfo(entity);
        hide();
    }

    @Override
    public void onError() {
        hide();
    }

    /**
     * Loads the unblurred poster into the avatar image, then builds the comment pager, so every
     * call appends two more pages to mCommentList.
     */
    @Override
    public void initMovieGrade() {
        String poster = mArticle.getPoster();
        Glide.with(this).load(poster).into(mIvAvatars);
        initPage();
    }

    /**
     * Builds the type line by plain concatenation; for example, year 2019, countries "US" and
     * category "Drama" give "2019 | US | Drama".
     */
    public void initMovieInfo(MovieInfoEntity entity) {
        mTvDetailTitle.setText(entity.getTitle());
        String movieInos = entity.getYear() + " | " + entity.getCountries() + " | " + entity.getCategory();
        mTvDetailType.setText(movieInos);
        mTvDetailShow.setText(getString(R.string.on_place) + entity.getPubdates());
        mTvDetailTime.setText(getString(R.string.movie_time) + entity.getDurations());
        mTvWord.setText(entity.getWord());
        // The play label is replaced only when the video list is empty; otherwise it keeps its
        // layout text. getMovie_video() must not return null here.
        if (entity.getMovie_video().size() == 0) {
            mTvPlay.setText("暂无播放");
        }
    }

    /**
     * Repeats the last two steps of initPage and needs mArticle and the pager adapter to be in
     * place already.
     */
    @Override
    public void onBindPage() {
        mTvTitle.setText(mArticle.getTitle());
        mTabLayout.setupWithViewPager(mPager);
    }

    /**
     * Glide decodes the poster as a bitmap, blurs it and delivers it at 200x200 to the target
     * below. The muted swatch falls back to light muted. The vibrant swatch falls back to light
     * vibrant, then dark vibrant, then dark muted. The gradient runs from the vibrant colour, or
     * from the muted colour when no vibrant one exists, to the muted colour. If no muted swatch
     * exists, the code uses a grey background and a white status bar.
     */
    public void setBackGroundBg(String articleUrl) {
        Glide.with(this).asBitmap().load(articleUrl)
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(this)))
                .into(new SimpleTarget<Bitmap>(200, 200) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (resource != null) {
                            mDrawableBitmap = resource;
                            Palette palette = Palette.from(mDrawableBitmap).generate();
                            swatch = palette.getMutedSwatch();
                            Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
                            if (swatch == null) {
                                swatch = palette.getLightMutedSwatch();
                            }
                            if (vibrantSwatch == null) {
                                vibrantSwatch = palette.getLightVibrantSwatch();
                            }
                            if (vibrantSwatch == null) {
                                vibrantSwatch = palette.getDarkVibrantSwatch();
                            }
                            if (vibrantSwatch == null) {
                                vibrantSwatch = palette.getDarkMutedSwatch();
                            }
                            if (swatch != null) {
                                // For example, if only the muted swatch exists, both gradient ends
                                // take its colour, giving a flat fill.
                                int svColor = vibrantSwatch == null ? swatch.getRgb() : vibrantSwatch.getRgb();
                                Drawable gradientDrawable = ImageUtil.changedImageViewShape(svColor, swatch.getRgb());
                                mFlAvatarsBg.setBackground(gradientDrawable);
                                // Clear backgrounds let the gradient behind show through the
                                // title bar and layout.
                                mRlTitle.setBackgroundColor(Color.TRANSPARENT);
                                mLayout.setBackgroundColor(Color.TRANSPARENT);
                                StatusUtils.setStatusBarColor(MovieDetailActivity.this, swatch.getRgb(), true);
                            } else {
                                mFlAvatarsBg.setBackgroundColor(Color.GRAY);
                                mRlTitle.setBackgroundColor(Color.TRANSPARENT);
                                mLayout.setBackgroundColor(Color.TRANSPARENT);
                                StatusUtils.setStatusBarColor(MovieDetailActivity.this, Color.WHITE, true);
                            }
                        }
                    }
                });
    }

    @Override
    public void show() {
        // isDisplayLoading comes from BaseActivity; mFlContent is the overlay that covers the
        // content while the request is pending.
        isDisplayLoading(true);
        mFlContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        isDisplayLoading(false);
        mFlContent.setVisibility(View.GONE);
    }

    /**
     * The app bar reports offsets of zero or below while it collapses, so the absolute value gives
     * the distance scrolled. Only 0 passes the first test and restores the image title over a
     * clear bar. With an avatar height of 300, an offset of -120 gives the translucent bar and
     * -350 gives the collapsed state with the swatch colour. The null check skips the update once
     * unbind has cleared the bound views.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        verticalOffset = Math.abs(verticalOffset);
        if (null != mIvAvatars) {
            int height = mIvAvatars.getHeight();
            if (verticalOffset <= 0) {
                //初始状态
                titleHide();
                // Alpha 0 makes the bar fully transparent, whatever the RGB values are.
                mRlTitle.setBackgroundColor(Color.argb(0, 227, 29, 26));
            } else if (verticalOffset > 0 && verticalOffset <= height) {
                //变化状态
                mRlTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.colorTranslucence));
            } else {
                //正常状态
                titleShow();
                if (swatch != null) {
                    mRlTitle.setBackgroundColor(swatch.getRgb());
                } else {
                    mRlTitle.setBackgroundColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * titleHide and titleShow each leave exactly one of the two titles visible.
     */
    public void titleHide() {
        mTvImgTitle.setVisibility(View.VISIBLE);
        mTvTitle.setVisibility(View.GONE);
    }

    public void titleShow() {
        mTvImgTitle.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * The bindings route five views to this handler. The avatar case does nothing, and iv_share
     * has no case, so it falls to default.
     */
    @OnClick({R.id.iv_back, R.id.iv_avatars, R.id.iv_play, R.id.ll_topic, R.id.iv_share})
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_topic:
                // This guard is still needed: mRankEntity can be null while the row exists,
                // because the row is only hidden in that case.
                if (mRankEntity != null) {
                    bundle.putParcelable("detail_rank_entity", mRankEntity);
                    Intent intent = new Intent(this, RankDetailActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
                break;
            case R.id.iv_avatars:
                break;
            case R.id.iv_play:
                // The dialog opens only once the movie has loaded and has at least one video. The
                // whole entity goes to it under "detail_movie_info_entity".
                if (mArticle != null && mArticle.getMovie_video().size() > 0) {
                    bundle.putParcelable("detail_movie_info_entity", mArticle);
                    VideoDialogFragment videoDialogFragment = new VideoDialogFragment();
                    videoDialogFragment.setArguments(bundle);
                    videoDialogFragment.show(getSupportFragmentManager(), "VideoDialogFragment");
                }
                break;
            default:
                break;
        }
    }
}
