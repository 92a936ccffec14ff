/*
 * Login screen that collects a phone number and password, or runs a QQ, WeChat or Sina
 * authorization, and in both cases hands the credentials to UserLoginPresenter.userLogin. The
 * presenter answers through the UserLoginView callbacks loginResult or onError. On success the
 * user is kept in the static UserInfoUtils fields and stored as the only saved UserInfo row. The
 * login is then announced over EventBus, and the activity finishes with LoginSuccessCode so the
 * caller can tell a login happened.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lantatra.popcornmovie.R;
import com.lantatra.popcornmovie.model.entity.UserInfo;
import com.lantatra.popcornmovie.model.response.LoginResponse;
import com.lantatra.popcornmovie.ui.base.BaseActivity;
import com.lantatra.popcornmovie.ui.presenter.UserLoginPresenter;
import com.lantatra.popcornmovie.utils.ImeiUtils;
import com.lantatra.popcornmovie.utils.UIUtils;
import com.lantatra.popcornmovie.utils.UserInfoUtils;
import com.lantatra.popcornmovie.view.UserLoginView;
import com.lantatra.popcornmovie.widget.WatchEditText;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class LoginActivity extends BaseActivity<UserLoginPresenter> implements UserLoginView {

    /**
     * Result code set on a successful login; a caller that started this screen for a result can
     * compare against it.
     */
    public static final int LoginSuccessCode = 1;
    public static final String PHONE = "phone";

    @BindView(R.id.tv_stills_title)
    TextView mTvTitle;
    @BindView(R.id.et_phone)
    WatchEditText etPhone;
    @BindView(R.id.et_pass)
    WatchEditText etPass;
    @BindView(R.id.cb_remember)
    CheckBox cbRemember;
    @BindView(R.id.iv_qq)
    ImageView mIvQQ;
    @BindView(R.id.iv_wx)
    ImageView mIvWX;
    @BindView(R.id.iv_wb)
    ImageView mIvWB;

    private Gson mGson = new Gson();


    @Override
    protected UserLoginPresenter createPresenter() {
        return new UserLoginPresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListener() {
        // Swipe-to-go-back is turned off, so this screen cannot be dismissed by a swipe gesture.
        mSwipeBackHelper.setSwipeBackEnable(false);
    }

    @Override
    public void initView() {
        mTvTitle.setText(getString(R.string.title_userlogin));
    }

    @Override
    public void loginResult(LoginResponse response) {
        // An is_ok of 0 marks success; any other value shows the server's err_msg and leaves the
        // screen open.
        if (response.is_ok == 0){
            KLog.d("登录成功");
            UserInfoUtils.userInfo = response.result;
            UserInfoUtils.loginState = true;

            // All stored UserInfo rows are deleted before saving, so after a successful save the
            // table holds just the newly logged-in user.
            DataSupport.deleteAll(UserInfo.class);
            if (UserInfoUtils.userInfo.save()) KLog.d("保存用户信息成功");
            else KLog.d("保存用户信息失败");

            // The posted UserInfo is newly built and carries none of the response data; the user
            // details are in UserInfoUtils.userInfo.
            EventBus.getDefault().post(new UserInfo());

            // setResult comes before finish so the result code is delivered to the caller.
            setResult(LoginSuccessCode);
            finish();

        }else {
            UIUtils.showToast(response.err_msg);
        }
    }

    @Override
    public void onError() {
        UIUtils.showToast("登录失败");
    }

    /**
     * Only the account is checked after trimming. The password is checked as typed, so a password
     * of spaces passes, and the untrimmed account text is what gets sent.
     */
    public void loginClick() {
        String userName = etPhone.getText().toString();
        String password = etPass.getText().toString();

        if (TextUtils.isEmpty(userName.trim())) {
            UIUtils.showToast("请输入账号");
            return;
        }

        if (TextUtils.isEmpty(password)) {
            UIUtils.showToast("请输入密码");
            return;
        }

        String imei = ImeiUtils.getDeviceInfo(this);
        // Password login passes empty strings for the third-party uid, nickname and avatar, and a
        // login type of 0; third-party logins use types 1 to 3 instead.
        mPresenter.userLogin(userName, password,"", imei,"","",0);
    }

    @OnClick({R.id.iv_back, R.id.btn_register, R.id.tv_forget, R.id.btn_login, R.id.iv_wx, R.id.iv_qq, R.id.iv_wb})
    public void onClick(View view) {
        // The QQ, WeChat and Sina icons start authorization with login types 1, 2 and 3; the other
        // ids navigate away or run a password login.
        switch (view.getId()) {

            case R.id.iv_qq:
                authorization(SHARE_MEDIA.QQ,1);
                break;

            case R.id.iv_wx:
                authorization(SHARE_MEDIA.WEIXIN,2);
                break;

            case R.id.iv_wb:
                authorization(SHARE_MEDIA.SINA,3);
                break;

            case R.id.iv_back:
                finish();
                break;

            case R.id.btn_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            case R.id.tv_forget:
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
                break;

            case R.id.btn_login:
                loginClick();
                break;
        }
    }

    @Override
    public boolean isSupportSwipeBack() {
        return super.isSupportSwipeBack();
    }



    /**
     * 第三方登陆授权
     */
    private void authorization(SHARE_MEDIA share_media, final int loginType){
        // getPlatformInfo authorizes with the chosen platform and fetches the profile; the outcome
        // comes back asynchronously through this listener.
        UMShareAPI.get(this).getPlatformInfo(LoginActivity.this, share_media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //授权开始的回调
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

                UserInfo userInfo = new UserInfo();
                userInfo.setUid(data.get("uid"));
                userInfo.setAuth_token(data.get("access_token"));
                userInfo.setNick_name(data.get("name"));
                if (!"男".equals(data.get("gender"))){
                    userInfo.setGender("0");
                }
                userInfo.setIcon_url(data.get("iconurl"));

                String imei = ImeiUtils.getDeviceInfo(LoginActivity.this);

                // A third-party login sends an empty account and password, the platform uid, the
                // device id from ImeiUtils, the platform nickname and avatar url, and the
                // loginType chosen in onClick.
                mPresenter.userLogin("", "",data.get("uid"), imei, data.get("name"), data.get("iconurl"),loginType);
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                Toast.makeText( getApplicationContext(), "应用未安装" , Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
            }

        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK finish an authorization that a platform app
        // returns to this activity; without it the listener in authorization may not get its
        // callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
