/*
 * Maps a reply with status, error text, a count string and a list of UserMovieCommentEntity items,
 * one per comment.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.UserMovieCommentEntity;

import java.util.List;

/**
 * 用户发布的短评
 */
public class UserMovieCommentResponse {
    public int is_ok;
    public String err_msg;
    public String count;
    public List<UserMovieCommentEntity> result;
}
