/*
 * Sends one login request through the base presenter's subscription helper. It hands the server
 * response to the view's loginResult, or a bare error signal to onError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserLoginView;

/**
 * 登录: 手机号登录 (loginType 0) 或第三方登录 (1 QQ, 2 微信, 3 新浪).
 */
public class UserLoginPresenter extends BasePresenter<UserLoginView> {

    public UserLoginPresenter(UserLoginView view) {
        super(view);
    }

    public void userLogin(String phone, String pwd, String uid, String imei, String nickname, String iconurl, int loginType) {
        // The literal "login" is passed ahead of the user fields as the action name, and onError
        // receives no details of what failed.
        addSubscription(mApiService.login("login", phone, pwd, uid, imei, nickname, iconurl, loginType),
                response -> mView.loginResult(response),
                () -> mView.onError());
    }
}
