/*
 * The find page's three sections each have a success and an error callback of their own. A screen
 * can therefore handle one failed section without touching the other two.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.FindRankResponse;
import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.FindXSeenResponse;

/**
 * 发现页: 看点, 分类标签和专题排行, each with its own error callback.
 */
public interface IFindView {
    void onMovieXseeingSucc(FindXSeenResponse response);

    void onMovieTopicTagSucc(FindTagResponse response);

    void onMovieTopicRankSucc(FindRankResponse response);

    void onXseenError();

    void onTagError();

    void onRankError();
}
