/*
 * Maps a reply carrying status, error text and one MovieVideoEntity in result.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.MovieVideoEntity;

public class MovieMovieResponse {

    public int is_ok;
    public String err_msg;
    public MovieVideoEntity result;
}
