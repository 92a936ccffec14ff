/*
 * Maps a reply carrying status, error text and one MovieInfoEntity in result.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.MovieInfoEntity;

public class MovieInfoResponse {
    public int is_ok;
    public String err_msg;
    public MovieInfoEntity result;
}
