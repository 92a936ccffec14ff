/*
 * Collect and cancel-collect both answer with the common response, topic data arrives as
 * RankResponse, and one onError serves all three requests.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.CommonResponse;
import com.lantatra.popcornmovie.model.response.RankResponse;

/**
 * 专题详情: 收藏, 取消收藏和取专题数据的结果.
 */
public interface IRankDetailView {
    void onAddUserTopicCollectSuccess(CommonResponse response);

    void onCancelUserTopicCollectSuccess(CommonResponse response);

    void onGetTopicSuccess(RankResponse response);

    void onError();
}
