/*
 * Submits a registration with device id, phone, password and nickname exactly as given, and passes
 * only the response's result code to commitResult; a failed request calls onError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserRegisterCommitView;

/**
 * 提交注册. result: 1 ok, 0 phone taken, 2 name taken.
 */
public class UserCommitPresenter extends BasePresenter<UserRegisterCommitView> {

    public UserCommitPresenter(UserRegisterCommitView view) {
        super(view);
    }

    public void registerUser(String imei, String phone, String pwd, String nickname) {
        addSubscription(mApiService.registerUser("registerUser", imei, phone, pwd, nickname),
                response -> mView.commitResult(response.result),
                () -> mView.onError());
    }
}
