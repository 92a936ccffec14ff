/*
 * Drives a topic detail page: it loads the topic's movie list, records a read, and adds the topic
 * to or removes it from the user's collection. Loading, collecting and cancelling report to their
 * own success callbacks and share onError, while the read count reports nothing back.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IRankDetailView;

/**
 * 专题详情: 取专题数据, 统计阅读数, 收藏和取消收藏.
 */
public class RankDetailPresenter extends BasePresenter<IRankDetailView> {

    public RankDetailPresenter(IRankDetailView view) {
        super(view);
    }

    /**
     * The API takes no topic id, so topicId is not sent.
     */
    public void getMovieListByTopicId(String topicId) {
        addSubscription(mApiService.getMovieListByTopicId("getMovieListByTopicId"),
                response -> mView.onGetTopicSuccess(response),
                () -> mView.onError());
    }

    /**
     * Only counts the read on the server; the page does not use the result.
     */
    public void insertMovieTopicReadCount(String imei, String topicId) {
        // Empty actions are passed rather than null because addSubscription calls onFail.call() on
        // any error; both outcomes are ignored.
        addSubscription(mApiService.insertMovieTopicReadCount("insertMovieTopicReadCount", imei, topicId),
                response -> {
                },
                () -> {
                });
    }

    /**
     * Collecting and cancelling send the same user id, device id and topic id, so the page can
     * toggle between them.
     */
    public void addUserTopicCollect(String uid, String imei, String topicId) {
        addSubscription(mApiService.addUserTopicCollect("addUserTopicCollect", uid, imei, topicId),
                response -> mView.onAddUserTopicCollectSuccess(response),
                () -> mView.onError());
    }

    public void cancelUserTopicCollect(String uid, String imei, String topicId) {
        addSubscription(mApiService.cancelUserTopicCollect("cancelUserTopicCollect", uid, imei, topicId),
                response -> mView.onCancelUserTopicCollectSuccess(response),
                () -> mView.onError());
    }
}
