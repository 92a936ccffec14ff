/*
 * Shows the user's profile header above a collapsing app bar and embeds SubjectWidthFragment below
 * it, keeping both in step with the login state. On start, initData reads the last stored UserInfo
 * with LitePal and asks UserCheckTokenPresenter to verify its token. checkTokenResult then sets
 * the shared static UserInfoUtils state. changeUI redraws the header. It runs after a valid token
 * or on any UserInfo posted on EventBus, such as the empty one posted after logout in
 * onActivityResult. Scrolling switches the title bar between a transparent look and a white bar
 * with title text.
 */
package com.lantatra.popcornmovie.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserInfo;
import com.lantatra.popcornmovie.model.response.LoginResponse;
import com.lantatra.popcornmovie.ui.activity.LoginActivity;
import com.lantatra.popcornmovie.ui.activity.SettingActivity;
import com.lantatra.popcornmovie.ui.base.BaseFragment;
import com.lantatra.popcornmovie.ui.presenter.UserCheckTokenPresenter;
import com.lantatra.popcornmovie.utils.GlideUtils;
import com.lantatra.popcornmovie.utils.ResourcesUtils;
import com.lantatra.popcornmovie.utils.StatusUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.UserCheckToken;
import com.socks.library.KLog;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

public class UserFragment extends BaseFragment<UserCheckTokenPresenter> implements UserCheckToken, AppBarLayout.OnOffsetChangedListener {

    public static UserFragment getInstance() {
        return  new UserFragment();
    }

    @BindView(R.id.iv_setting)
    ImageView mIvSetting;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.app_bar)
    AppBarLayout mAppBar;
    @BindView(R.id.rl_title_layout)
    RelativeLayout mRlTitleLayout;
    @BindView(R.id.iv_user)
    CircleImageView mIvUser;
    @BindView(R.id.tv_login)
    TextView mTvLogin;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.my_tickets)
    TextView myTickets;
    @BindView(R.id.rl_head_layout)
    RelativeLayout mRlHeadLayout;
    @BindView(R.id.ctl_collapsing)
    CollapsingToolbarLayout ctlCollapsing;
    @BindView(R.id.ct_layout)
    CoordinatorLayout ctLayout;
    @BindView(R.id.login_info_container)
    LinearLayout loginInfoContainer;
    @BindView(R.id.tv_title)
    TextView mTitleText;

    /**
     * Created by initFragment during initView; changeUI calls into it, so changeUI must not run
     * before initView.
     */
    private SubjectWidthFragment mSubjectFragment;

    public static final String TAG = "UserFragment";

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_user;
    }

    @Override
    protected UserCheckTokenPresenter createPresenter() {
        return new UserCheckTokenPresenter(this);
    }

    @Override
    public void initView(View view) {
        mAppBar.addOnOffsetChangedListener(this);
        mIvUser.setBorderWidth(5);
        mIvUser.setBorderColor(Color.WHITE);
        initFragment();
        // Paired with unregisterEventBus in onDestroy; while registered, userEventBus receives
        // posted UserInfo events.
        registerEventBus(this);
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void initData() {
        super.initData();
        // findLast returns the most recently saved row, or null when none is stored. With no row,
        // the state is only marked logged out and the presenter is not called.
        UserInfo userInfo = DataSupport.findLast(UserInfo.class);
        if (userInfo != null) {
            mPresenter.checkLogin(userInfo.getPhone(), userInfo.getAuth_token());
        } else {
            UserInfoUtils.loginState = false;
        }
    }

    @Override
    public void initListener() {
        super.initListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume resets the status bar to the same style the collapsed state uses.
        initStatus(R.color.transparent, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }

    @OnClick({R.id.iv_setting, R.id.iv_user, R.id.info_container,R.id.tv_login,R.id.my_tickets})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_container:
                break;
            case R.id.iv_user:
                // LoginActivity opens only while logged out; when logged in, a tap on the avatar
                // or on the login text does nothing. REQUEST_CODE lets onActivityResult match the
                // reply.
                if (!UserInfoUtils.loginState) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, UserFragment.REQUEST_CODE);
                }
                break;
            case R.id.iv_setting:
                // Settings opens with the same request code as login, so onActivityResult tells
                // login from logout by resultCode alone.
                Intent settingIntent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(settingIntent, UserFragment.REQUEST_CODE);
                break;
            case R.id.tv_login:
                if (!UserInfoUtils.loginState) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, UserFragment.REQUEST_CODE);
                }
                break;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // A verticalOffset of 0 means fully expanded and -getTotalScrollRange() means fully
        // collapsed. With a range of 300, -150 is mid-scroll and -300 is collapsed.
        if (0 == verticalOffset) {
            //完全展开：标题栏透明，标题隐藏，设置图标为白色
            mTitleText.setVisibility(View.GONE);
            mRlTitleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
            mIvSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_white));
            // Passes false here and true in the collapsed branch. The status bar style therefore
            // flips together with the setting icon's white or black drawable.
            initStatus(R.color.transparent,false);
        } else if (Math.abs(verticalOffset) != mAppBar.getTotalScrollRange()) {
            //滚动过程中：标题栏保持透明，标题隐藏
            mTitleText.setVisibility(View.GONE);
            // Every offset strictly between the two ends lands here, for example -150 with a range
            // of 300. The icon and status bar keep whatever the last end state set.
            mRlTitleLayout.setBackgroundColor(getResources().getColor(R.color.transparent));
        } else {
            //用户没登陆，向上滚动，分界线显示用户没登陆
            //用户已登陆，向上滚动，分界线显示用户昵称
            mTitleText.setVisibility(View.VISIBLE);
            mIvSetting.setImageDrawable(getResources().getDrawable(R.drawable.ic_setting_black));
            mRlTitleLayout.setBackgroundColor(getResources().getColor(R.color.colorWhite));
            initStatus(R.color.transparent,true);
            // The placeholder is set first and replaced by the nickname only when logged in.
            // UserInfoUtils.userInfo must be non-null whenever loginState is true, or getNick_name
            // throws.
            mTitleText.setText("请登录");
            if (UserInfoUtils.loginState){
                mTitleText.setText(UserInfoUtils.userInfo.getNick_name());
            }
        }
    }

    private void initStatus(int statusBarColor, boolean isLightTheme) {
        // Resolves the colour resource to a colour value before handing it to StatusUtils.
        StatusUtils.setStatusBarColor(mActivity, ResourcesUtils.getColor(statusBarColor, mActivity), isLightTheme);
    }

    public void initFragment() {
        // The page belongs to this fragment, and replaces a page restored with it.
        FragmentManager fragmentManager = getChildFragmentManager();//V4包中
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        mSubjectFragment = SubjectWidthFragment.getInstance();
        // commit() schedules the transaction rather than running it at once, so the page's own
        // views are created later.
        transaction.replace(R.id.fl_oneself, mSubjectFragment).commit();
    }

    public void changeUI() {
        // Both branches read the static UserInfoUtils state, not an event payload. The empty
        // UserInfo posted at logout therefore still produces the logged-out header.
        if (UserInfoUtils.loginState) {
            mTvLogin.setText(UserInfoUtils.userInfo.getNick_name());
            GlideUtils.loadUserImage(getActivity(), UserInfoUtils.userInfo.getIcon_url(), mIvUser);

        } else {
            mTvLogin.setText(R.string.please_login);
            mIvUser.setImageResource(R.drawable.ic_user_default);

        }
        // Forwards the change to the embedded pages in both the logged-in and the logged-out case.
        mSubjectFragment.updateLoginStatus();
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so changeUI can touch views even when
     * the post comes from another thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(UserInfo userInfo) {
        KLog.e(TAG,userInfo.toString());
        changeUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A login success is only logged. UNREGISTERED_CODE means logout.
        if (requestCode == UserFragment.REQUEST_CODE && resultCode == LoginActivity.LoginSuccessCode) {
            KLog.d("1");
        }
        // Clears the in-memory state and deletes every stored UserInfo row, so initData finds none
        // next time. It then posts an empty UserInfo so subscribers, this fragment included,
        // redraw as logged out.
        if (requestCode == UserFragment.REQUEST_CODE && resultCode == SettingActivity.UNREGISTERED_CODE) {
            //注销：清除登录状态和本地用户信息
            KLog.d("3");
            UserInfoUtils.loginState = false;
            UserInfoUtils.userInfo = null;
            DataSupport.deleteAll(UserInfo.class);
            EventBus.getDefault().post(new UserInfo());
        }
    }

    @Override
    public void checkTokenResult(LoginResponse response) {
        // An is_ok of 1 is treated as an expired token and does not call changeUI. Any other value
        // counts as a valid login and takes the user from response.result.
        if (response.is_ok==1) {
            KLog.d("token失效");
            UserInfoUtils.loginState = false;
        } else {
            KLog.d("自动登录");
            UserInfoUtils.loginState = true;
            UserInfoUtils.userInfo = response.result;
            changeUI();

        }

    }

    @Override
    public void onError() {
        // Only logs; UserInfoUtils.loginState keeps whatever value it had before.
        KLog.d("无网络或数据转化失败");
    }

    /**
     * The one request code used for both the LoginActivity and SettingActivity launches;
     * onActivityResult compares against it.
     */
    public static final int REQUEST_CODE = 0;
}
