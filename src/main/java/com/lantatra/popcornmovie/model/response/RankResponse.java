/*
 * Maps a reply carrying status, error text and a list of RankEntity topics.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.RankEntity;

import java.util.List;

public class RankResponse {
    public int is_ok;
    public String err_msg;
    public List<RankEntity> result;
}
