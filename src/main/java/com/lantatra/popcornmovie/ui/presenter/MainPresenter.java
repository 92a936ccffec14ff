package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.AutoUpdateResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.ITokenLogin;

import rx.Subscriber;

/**
 * 主页: 检查新版本.
 */
public class MainPresenter extends BasePresenter<ITokenLogin> {

    public MainPresenter(ITokenLogin view) {
        super(view);
    }

    public void getAutoUpdate(String version, String channel) {
        addSubscription(mApiService.automaticUpdate("automaticUpdate", version, channel), new Subscriber<AutoUpdateResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onAutoUpdateError();
            }

            @Override
            public void onNext(AutoUpdateResponse response) {
                mView.onGetAutoUpdateSuccess(response);
            }
        });
    }
}
