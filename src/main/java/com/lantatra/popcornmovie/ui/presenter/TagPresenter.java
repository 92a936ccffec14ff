package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.RankResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IRankView;

import rx.Subscriber;

/**
 * 一个分类标签下的专题.
 */
public class TagPresenter extends BasePresenter<IRankView> {

    public TagPresenter(IRankView view) {
        super(view);
    }

    public void getMovieTopicTagShow(String imei, String tagName) {
        addSubscription(mApiService.getMovieTopicTagShow("getMovieTopicTagShow", imei, tagName), new Subscriber<RankResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(RankResponse response) {
                mView.onGetRankSuccess(response);
            }
        });
    }
}
