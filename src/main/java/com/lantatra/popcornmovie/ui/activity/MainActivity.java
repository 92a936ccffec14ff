/*
 * Home screen that shows three fragments (ranking, find and user) in a ViewPager driven by a
 * bottom tab bar, and asks MainPresenter for update info. initData builds the fragment list, and
 * initListener needs that list to build the adapter and hook the bottom bar. initListener then
 * sends the app's version code and install channel to the presenter. The reply comes through
 * onGetAutoUpdateSuccess or onAutoUpdateError, and a usable reply starts a download-only update
 * dialog. Reselecting the first tab spins its icon and refreshes the ranking fragment.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.meituan.android.walle.WalleChannelReader;
import com.evvania.uikit.NoScrollViewPager;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.AutoUpdateEntity;
import com.lantatra.popcornmovie.model.response.AutoUpdateResponse;
import com.lantatra.popcornmovie.ui.adapter.MainTabAdapter;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.fragment.FindFragment;
import com.lantatra.popcornmovie.ui.fragment.RankFragment;
import com.lantatra.popcornmovie.ui.fragment.UserFragment;
import com.lantatra.popcornmovie.ui.presenter.MainPresenter;
import com.lantatra.popcornmovie.utils.APKVersionCodeUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.view.ITokenLogin;
import com.socks.library.KLog;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity<MainPresenter> implements ITokenLogin {
    @BindView(R.id.vp_content)
    NoScrollViewPager mVpContent;
    @BindView(R.id.bottom_bar)
    BottomBarLayout mBottomBarLayout;

    private List<BaseFragment> mFragmentList = new ArrayList<>();
    private MainTabAdapter mTabAdapter;
    private BottomBarItem mainBottomBarItem;
    private String mainChannelCode;
    private int mainPosition;

    private RankFragment rankFragment;
    private FindFragment findFragment;
    private UserFragment userFragment;

    private int mBorderColor = Color.parseColor("#44FFFFFF");
    private int mBorderWidth = 10;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public void initData() {
        mSwipeBackHelper.setSwipeBackEnable(false);
        // The order of adds fixes the tab positions. Index 0 must stay the RankFragment because
        // postTabRefreshEvent casts mFragmentList.get(0) to it.
        mFragmentList = new ArrayList<>(3);

        rankFragment = new RankFragment();
        mFragmentList.add(rankFragment);


        findFragment = new FindFragment();
        mFragmentList.add(findFragment);


        userFragment = new UserFragment();
        mFragmentList.add(userFragment);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        mTabAdapter = new MainTabAdapter(mFragmentList, getSupportFragmentManager());
        mVpContent.setAdapter(mTabAdapter);
        // The limit equals the fragment count, 3, so every tab's fragment stays created while
        // switching tabs.
        mVpContent.setOffscreenPageLimit(mFragmentList.size());
        mBottomBarLayout.setViewPager(mVpContent);
        mBottomBarLayout.setOnItemSelectedListener((bottomBarItem, previousPosition, currentPosition) -> {
            KLog.i("MainActivity", "position: " + currentPosition);
            // Tapping tab 0 while it is already selected (previous equals current) triggers a
            // refresh; moving to any other tab stops a spin still running on tab 0's icon.
            if(currentPosition == 0) {
                if (previousPosition == currentPosition) {
                    postTabRefreshEvent(bottomBarItem, currentPosition, mainChannelCode);
                }
            }else {
                //cancel the rotate animation of the first tab
                cancelTabLoading(mBottomBarLayout.getBottomItem(0));

            }
        });

        String channel = WalleChannelReader.getChannel(getApplicationContext());
        ViewGroup floatView = findViewById(R.id.ll_parent);
        // The version code becomes a string by concatenation with an empty string; for example, 12
        // becomes "12".
        String appVersion = "" + APKVersionCodeUtils.getVersionCode(this);
        // A null or empty channel falls back to "evvania" before the update request is sent.
        channel = TextUtils.isEmpty(channel) ? "evvania" : channel;
        mPresenter.getAutoUpdate(appVersion, channel);
    }

    private void cancelTabLoading(BottomBarItem bottomBarItem) {
        ImageView tabImage = bottomBarItem.getImageView();
        // getAnimation is null when no animation has been started on the icon, so the cancel is
        // skipped if tab 0 was never spun.
        Animation rotateAnimation = tabImage
                .getAnimation();
        if (rotateAnimation != null) {
            rotateAnimation.cancel();
        }
    }

    private void postTabRefreshEvent(BottomBarItem bottomBarItem, int position, String channelCode) {
        // One full turn from 0 to 360 degrees around the icon's centre (pivot at half its width
        // and height), lasting 1000 ms.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1000);
        bottomBarItem.getImageView().startAnimation(rotateAnimation);
        ((RankFragment) mFragmentList.get(0)).onBGARefreshLayoutBeginRefreshing(null);
    }


    @Override
    protected void onStart() {
        super.onStart();
    }
    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // When the video player consumes the back press, for example to leave full screen, the
        // activity stays open; otherwise normal back handling runs.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Videos are released on every pause, so playback does not carry on while this screen is
        // out of the foreground.
        JCVideoPlayer.releaseAllVideos();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The colour is reapplied on each resume rather than once, so the red status bar comes
        // back whenever this screen returns.
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.status_color_red), false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }



    @Override
    public void onGetAutoUpdateSuccess(AutoUpdateResponse response) {
        // An update dialog appears only when is_ok is 0 and both the download url and the version
        // are non-empty; otherwise the reply is ignored.
        if(response.is_ok == 0) {
            AutoUpdateEntity data = response.result;
            if(!TextUtils.isEmpty(data.getDownload()) && !TextUtils.isEmpty(data.getVersion())) {
                AllenVersionChecker
                        .getInstance()
                        .downloadOnly(crateUIData(data.getTitle(), data.getContent(), data.getDownload()))
                        .executeMission(MainActivity.this);
            }
        }
    }

    @Override
    public void onAutoUpdateError() {

    }

    /**
     * Builds the dialog content from the server's title, text and download url; downloadOnly then
     * uses it for the update prompt and download.
     */
    private UIData crateUIData(String title, String content, String downloadUrl) {
        UIData uiData = UIData.create();
        uiData.setTitle(title);
        uiData.setDownloadUrl(downloadUrl);
        uiData.setContent(content);

        return uiData;
    }

    private void setStatusBarColor(int colorValue) {
    }
}
