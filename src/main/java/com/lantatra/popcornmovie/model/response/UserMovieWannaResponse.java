/*
 * Maps a reply with status, error text, a total count sent as a string and a list of
 * UserMovieEntity items.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.UserMovieEntity;

import java.util.List;

public class UserMovieWannaResponse {
    public int is_ok;
    public String err_msg;
    public String count;
    public List<UserMovieEntity> result;
}
