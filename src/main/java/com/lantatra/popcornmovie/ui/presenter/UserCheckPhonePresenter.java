/*
 * Asks about a phone number and passes only the response's result field to checkPhoneResult, so
 * the view never sees the rest of the response; a failed request calls onError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserRegisterCheckView;

/**
 * 注册前检查手机号. result: 1 the phone is free, 0 it is already registered.
 */
public class UserCheckPhonePresenter extends BasePresenter<UserRegisterCheckView> {

    public UserCheckPhonePresenter(UserRegisterCheckView view) {
        super(view);
    }

    public void checkPhone(String phone) {
        addSubscription(mApiService.checkPhone("checkPhone", phone),
                response -> mView.checkPhoneResult(response.result),
                () -> mView.onError());
    }
}
