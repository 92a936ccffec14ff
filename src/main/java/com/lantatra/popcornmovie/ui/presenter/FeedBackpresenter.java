/*
 * Sends a feedback message with the device id and phone number. An is_ok of 0 calls OnSuccess, and
 * any other value or a failed request calls OnFail.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.ICommonView;

/**
 * 意见反馈.
 */
public class FeedBackpresenter extends BasePresenter<ICommonView> {

    public FeedBackpresenter(ICommonView view) {
        super(view);
    }

    /**
     * The API takes tel before the description, so the two are swapped here.
     */
    public void FeeBack(String imei, String content, String tel) {
        // The first argument repeats the API method's own name, as in every request these
        // presenters make.
        addSubscription(mApiService.SendOutFeeBack("SendOutFeeBack", imei, tel, content),
                response -> {
                    if (response.is_ok == 0) {
                        mView.OnSuccess();
                    } else {
                        mView.OnFail();
                    }
                },
                () -> mView.OnFail());
    }
}
