package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.CommonResponse;

/**
 * 找回密码: checkPhoneResult gets 0 when the phone is registered, 1 when it is not.
 */
public interface IUserForgetPasswordView {
    void checkPhoneResult(int result);

    void modifyPasswordSuccess(CommonResponse response);

    void modifyPasswordError();

    void onError();
}
