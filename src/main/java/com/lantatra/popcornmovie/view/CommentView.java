/*
 * The hot and new comment lists share one response type, and a single onError serves both lists
 * and the like action.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.CommentHotResponse;
import com.lantatra.popcornmovie.model.response.CommonResponse;

/**
 * 热门/最新影评和点赞的结果.
 */
public interface CommentView {
    void commentHotSucc(CommentHotResponse response);

    void commentNewSucc(CommentHotResponse response);

    void likeSucc(CommonResponse response);

    void onError();
}
