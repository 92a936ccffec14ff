package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.FindRankResponse;
import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.FindXSeenResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IFindView;

import rx.Subscriber;

/**
 * 发现页: 看点 (分页游标 xsee_id), 分类标签和专题排行.
 */
public class FindPresenter extends BasePresenter<IFindView> {

    public FindPresenter(IFindView view) {
        super(view);
    }

    public void getMovieXseeing(String xseeId) {
        addSubscription(mApiService.getMovieXseeing("getMovieXseeing", xseeId), new Subscriber<FindXSeenResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onXseenError();
            }

            @Override
            public void onNext(FindXSeenResponse response) {
                mView.onMovieXseeingSucc(response);
            }
        });
    }

    public void getMovieTopicTag() {
        addSubscription(mApiService.getMovieTopicTag("getMovieTopicTag"), new Subscriber<FindTagResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onTagError();
            }

            @Override
            public void onNext(FindTagResponse response) {
                mView.onMovieTopicTagSucc(response);
            }
        });
    }

    public void getMovieTopicRanking() {
        addSubscription(mApiService.getMovieTopicRanking("getMovieTopicRanking"), new Subscriber<FindRankResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onRankError();
            }

            @Override
            public void onNext(FindRankResponse response) {
                mView.onMovieTopicRankSucc(response);
            }
        });
    }
}
