/*
 * Passes a user's collected-topics response, or an error without data.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.UserTopicResponse;

/**
 * 用户收藏的专题列表.
 */
public interface UserTopicView {
    void getUserTopicCollect(UserTopicResponse response);

    void onError();
}
