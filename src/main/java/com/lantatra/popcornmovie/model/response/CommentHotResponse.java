/*
 * Maps a reply with status, error text, a total count sent as a string and a list of
 * MovieCommentEntity items.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.MovieCommentEntity;

import java.util.List;

public class CommentHotResponse {

    public int is_ok;
    public String err_msg;
    public String count;
    public List<MovieCommentEntity> result;
}
