package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.model.response.MovieTopicReadResponse;
import com.lantatra.popcornmovie.model.response.RankResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IRankDetailView;

import rx.Subscriber;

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
        addSubscription(mApiService.getMovieListByTopicId("getMovieListByTopicId"), new Subscriber<RankResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(RankResponse response) {
                mView.onGetTopicSuccess(response);
            }
        });
    }

    /**
     * Only counts the read on the server; the page does not use the result.
     */
    public void insertMovieTopicReadCount(String imei, String topicId) {
        addSubscription(mApiService.insertMovieTopicReadCount("insertMovieTopicReadCount", imei, topicId), new Subscriber<MovieTopicReadResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(MovieTopicReadResponse response) {
            }
        });
    }

    public void addUserTopicCollect(String uid, String imei, String topicId) {
        addSubscription(mApiService.addUserTopicCollect("addUserTopicCollect", uid, imei, topicId), new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommonResponse response) {
                mView.onAddUserTopicCollectSuccess(response);
            }
        });
    }

    public void cancelUserTopicCollect(String uid, String imei, String topicId) {
        addSubscription(mApiService.cancelUserTopicCollect("cancelUserTopicCollect", uid, imei, topicId), new Subscriber<CommonResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onError();
            }

            @Override
            public void onNext(CommonResponse response) {
                mView.onCancelUserTopicCollectSuccess(response);
            }
        });
    }
}
