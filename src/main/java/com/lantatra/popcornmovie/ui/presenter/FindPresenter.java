/*
 * Loads the three parts of the discovery page with separate requests, each with its own success
 * and error callback, so one part can fail while the others still show. The view receives each
 * whole response unchanged.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IFindView;

/**
 * 发现页: 看点 (分页游标 xsee_id), 分类标签和专题排行.
 */
public class FindPresenter extends BasePresenter<IFindView> {

    public FindPresenter(IFindView view) {
        super(view);
    }

    /**
     * xseeId is sent as given; choosing the next cursor is up to the caller.
     */
    public void getMovieXseeing(String xseeId) {
        addSubscription(mApiService.getMovieXseeing("getMovieXseeing", xseeId),
                response -> mView.onMovieXseeingSucc(response),
                () -> mView.onXseenError());
    }

    public void getMovieTopicTag() {
        addSubscription(mApiService.getMovieTopicTag("getMovieTopicTag"),
                response -> mView.onMovieTopicTagSucc(response),
                () -> mView.onTagError());
    }

    public void getMovieTopicRanking() {
        addSubscription(mApiService.getMovieTopicRanking("getMovieTopicRanking"),
                response -> mView.onMovieTopicRankSucc(response),
                () -> mView.onRankError());
    }
}
