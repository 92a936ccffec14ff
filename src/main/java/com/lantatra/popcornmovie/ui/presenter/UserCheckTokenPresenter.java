/*
 * Checks a stored phone and token pair with the server and hands the whole response to
 * checkTokenResult, or calls onError when the request fails.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserCheckToken;

/**
 * 用保存的 token 检查登录状态.
 */
public class UserCheckTokenPresenter extends BasePresenter<UserCheckToken> {

    public UserCheckTokenPresenter(UserCheckToken view) {
        super(view);
    }

    public void checkLogin(String phone, String token) {
        addSubscription(mApiService.checkLogin("checkLogin", phone, token),
                response -> mView.checkTokenResult(response),
                () -> mView.onError());
    }
}
