/*
 * Maps a reply whose result is a list of FindRankEntity items, with status and error text.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.FindRankEntity;

import java.util.List;

public class FindRankResponse {
    public int is_ok;
    public String err_msg;
    public List<FindRankEntity> result;
}
