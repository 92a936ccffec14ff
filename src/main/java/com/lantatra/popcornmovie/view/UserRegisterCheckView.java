package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.CommonResponse;

/**
 * 注册第一步, 检查手机号: checkPhoneResult gets 0 when the phone is registered, 1 when it is free.
 */
public interface UserRegisterCheckView {
    void checkPhoneResult(int result);

    void modifyPasswordSuccess(CommonResponse response);

    void modifyPasswordError();

    void onError();
}
