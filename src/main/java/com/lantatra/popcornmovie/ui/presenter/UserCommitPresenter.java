package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.RegisterResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserRegisterCommitView;

import rx.Subscriber;

/**
 * 提交注册. result: 1 ok, 0 phone taken, 2 name taken.
 */
public class UserCommitPresenter extends BasePresenter<UserRegisterCommitView> {

    public UserCommitPresenter(UserRegisterCommitView view) {
        super(view);
    }

    public void registerUser(String imei, String phone, String pwd, String nickname) {
        addSubscription(mApiService.registerUser("registerUser", imei, phone, pwd, nickname), new Subscriber<RegisterResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(RegisterResponse response) {
                mView.commitResult(response.result);
            }
        });
    }
}
