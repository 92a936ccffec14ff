/*
 * Runs the password reset flow with two requests. checkPhone makes the same request as at
 * registration and passes the result code to checkPhoneResult, and modifyPassword sends phone,
 * code and pwd.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IUserForgetPasswordView;

/**
 * 找回密码: 检查手机号 (result 1 free, 0 registered) 和修改密码.
 */
public class UserForgetPasswordPresenter extends BasePresenter<IUserForgetPasswordView> {

    public UserForgetPasswordPresenter(IUserForgetPasswordView view) {
        super(view);
    }

    public void checkPhone(String phone) {
        addSubscription(mApiService.checkPhone("checkPhone", phone),
                response -> mView.checkPhoneResult(response.result),
                () -> mView.onError());
    }

    public void modifyPassword(String phone, String code, String pwd) {
        // Failures here go to modifyPasswordError, separate from the onError used by the phone
        // check.
        addSubscription(mApiService.modifyPassword("modifyPassword", phone, code, pwd),
                response -> mView.modifyPasswordSuccess(response),
                () -> mView.modifyPasswordError());
    }
}
