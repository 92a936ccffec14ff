/*
 * Fetches the topics for one tag name along with the device id, and reuses the rank view's
 * callbacks, so tag results arrive exactly like a ranking page.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IRankView;

/**
 * 一个分类标签下的专题.
 */
public class TagPresenter extends BasePresenter<IRankView> {

    public TagPresenter(IRankView view) {
        super(view);
    }

    public void getMovieTopicTagShow(String imei, String tagName) {
        addSubscription(mApiService.getMovieTopicTagShow("getMovieTopicTagShow", imei, tagName),
                response -> mView.onGetRankSuccess(response),
                () -> mView.onError());
    }
}
