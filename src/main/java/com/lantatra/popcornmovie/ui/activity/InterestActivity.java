/*
 * Lets the user mark a movie as seen with a star rating and an optional comment. The movie comes
 * from the intent extra keyed by TAG. One SeenFragment page sits in a ViewPager under a fixed
 * TabLayout, and the rating and comment are kept in mStar and mComment, which are read and set
 * through public getters and setters. If the movie already has user status 2, initData fills both
 * in from its saved evaluation. The confirm button sends them through the presenter's
 * commentMovie. On success, commentSucc posts a MovieSelfCommentEntity on EventBus and finishes;
 * otherwise the server's error message is shown.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;
import com.lantatra.popcornmovie.model.entity.MovieSelfCommentEntity;
import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.ui.adapter.SubjectTitlePageAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.fragment.SeenFragment;
import com.lantatra.popcornmovie.ui.presenter.InterestPresenter;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.ResourcesUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.InterestView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InterestActivity extends BaseActivity<InterestPresenter> implements InterestView {

    public static final String TAG = "InterestActivity";
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_close_gray)
    ImageView ivClose;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.bottom_line)
    View bottomLine;
    @BindView(R.id.tl_interest)
    TabLayout tlInterest;
    @BindView(R.id.vp_content)
    ViewPager vpContent;
    /**
     * Holds one tab title for the one page that initView adds to mList, and both lists go to the
     * same adapter.
     */
    private String[] mString = {"看过"};
    private List<Fragment> mList;
    private ViewHolder oneViewHolder;
    private ViewHolder twoViewHolder;
    private MovieInfoEntity mArticle;
    private String mComment;
    private String mStar;

    public String getmComment() {
        return mComment;
    }

    public void setmComment(String mComment) {
        this.mComment = mComment;
    }

    public String getmStar() {
        return mStar;
    }

    public void setmStar(String mStar) {
        this.mStar = mStar;
    }

    private int currentPosition;
    private SeenFragment mSeenFragment;

    @Override
    public void initView() {
        // Both start as empty strings rather than null, so the confirm check treats an unrated
        // screen as empty.
        mComment = "";
        mStar = "";
        // If the extra is missing, mArticle stays null and pressing confirm sends nothing.
        if (getIntent().getParcelableExtra(TAG) != null)
            mArticle = getIntent().getParcelableExtra(TAG);
        mList = new ArrayList<>();
        // The header shows the close icon and the confirm button instead of the back arrow, so
        // onViewClicked handles leaving and submitting.
        ivBack.setVisibility(View.GONE);
        bottomLine.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
        btnConfirm.setVisibility(View.VISIBLE);
        tlInterest.setTabMode(TabLayout.MODE_FIXED);
        mSeenFragment = new SeenFragment();
        mList.add(mSeenFragment);
        // The adapter gets the title list and the fragment list, which both have one entry, and
        // setupWithViewPager builds the tab from that title.
        SubjectTitlePageAdapter subjectTitlePageAdapter = new SubjectTitlePageAdapter(getSupportFragmentManager());
        subjectTitlePageAdapter.setTitleList(Arrays.asList(mString));
        subjectTitlePageAdapter.setFragment(mList);
        vpContent.setAdapter(subjectTitlePageAdapter);
        tlInterest.setupWithViewPager(vpContent);
        setIsOnlyTrackingLeftEdge(true);
    }

    private void initCommentData() {
        // Status 2 means "seen", according to the comment in onViewClicked. Only in that case are
        // the saved star and body copied in, so a returning user starts from their earlier values.
        if (mArticle != null && mArticle.getUserstatus() == 2) {
            mStar = mArticle.getMovieval().getUser_star();
            mComment = mArticle.getMovieval().getBody();
        }
    }

    @Override
    public void initData() {
        initCommentData();
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    protected InterestPresenter createPresenter() {
        return new InterestPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status bar color is set again on every resume, not only at creation, so it comes
        // back after returning from another screen.
        StatusUtils.setStatusBarColor(this, ResourcesUtils.getColor(R.color.white, this), true);
    }

    @OnClick({R.id.iv_close_gray, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close_gray:
                finish();
                break;
            case R.id.btn_confirm:
                // An empty mStar blocks sending and asks the user to rate first. The comment may
                // stay empty.
                if (TextUtils.isEmpty(mStar)) {
                    UIUtils.showToast("请先评分！");
                } else if (!getCurrentTab()) {
                    if (mArticle != null) {
                        // 0 未标注 1 想看 2 看过  若是2，则要请求评论、评分的接口
                        UIUtils.showToast("正在标记");
                        String deviceInfo = ImeiUtils.getDeviceInfo(this);
                        // Sends the user id, device info, movie id, rating and comment. The reply
                        // arrives in commentSucc, or onError on failure.
                        mPresenter.commentMovie(UserInfoUtils.userInfo.getUid(), deviceInfo, mArticle.getMovie_id(), mStar, mComment);
                    }
                }
                break;
        }
    }

    public boolean getCurrentTab() {
        // Returns true for any page index other than 0.
        return currentPosition != 0;
    }

    @Override
    public void wannaSucc(CommonResponse response) {

    }

    @Override
    public void commentSucc(CommonResponse response) {
        // An is_ok of 0 means success. Any other value shows err_msg and keeps the screen open so
        // the user can try again.
        if (response.is_ok == 0) {
            // The posted entity marks the movie as seen and not wanted (is_seen 1, is_wanna 0) and
            // carries the rating and comment that were sent, for any registered EventBus
            // subscribers.
            MovieSelfCommentEntity mMovieSelfCommentEntity = new MovieSelfCommentEntity();
            mMovieSelfCommentEntity.setMovie_id(mArticle.getMovie_id());
            mMovieSelfCommentEntity.setIs_wanna(0);
            mMovieSelfCommentEntity.setIs_seen(1);
            mMovieSelfCommentEntity.setComment(mComment);
            mMovieSelfCommentEntity.setUser_star(mStar);
            EventBus.getDefault().post(mMovieSelfCommentEntity);
            finish();
        } else {
            UIUtils.showToast(response.err_msg);
        }
    }

    @Override
    public void wannaCancelSucc(CommonResponse response) {
    }

    @Override
    public void onError() {
        UIUtils.showToast("标志失败");
    }

    class ViewHolder {
        View mContentView;

        public ViewHolder(View mContentView) {
            this.mContentView = mContentView;
        }
    }
}
