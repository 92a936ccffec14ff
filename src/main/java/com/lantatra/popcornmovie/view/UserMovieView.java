/*
 * The want and seen lists both arrive as UserMovieWannaResponse and the comments as
 * UserMovieCommentResponse. One onError covers all three lists.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.UserMovieCommentResponse;
import com.lantatra.popcornmovie.model.response.UserMovieWannaResponse;

/**
 * 用户的想看, 看过和短评列表.
 */
public interface UserMovieView {
    void getUserMovieWannaSucc(UserMovieWannaResponse response);

    void getUserMovieSeenSucc(UserMovieWannaResponse response);

    void getUserMovieCommentSucc(UserMovieCommentResponse response);

    void onError();
}
