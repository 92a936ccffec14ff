/*
 * One callback for the topic list response and one error callback without data.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.RankResponse;

/**
 * 专题列表的结果 (榜单页, 分类页).
 */
public interface IRankView {
    void onGetRankSuccess(RankResponse response);

    void onError();
}
