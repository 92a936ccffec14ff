/*
 * Asks the server whether an update exists for the given version and channel. The raw response
 * goes to onGetAutoUpdateSuccess, and a failed request goes to onAutoUpdateError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.ITokenLogin;

/**
 * 主页: 检查新版本.
 */
public class MainPresenter extends BasePresenter<ITokenLogin> {

    public MainPresenter(ITokenLogin view) {
        super(view);
    }

    public void getAutoUpdate(String version, String channel) {
        addSubscription(mApiService.automaticUpdate("automaticUpdate", version, channel),
                response -> mView.onGetAutoUpdateSuccess(response),
                () -> mView.onAutoUpdateError());
    }
}
