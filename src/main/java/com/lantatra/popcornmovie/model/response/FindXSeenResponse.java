/*
 * Maps a reply whose result is a list of FindXseenEntity items, with status and error text.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.FindXseenEntity;

import java.util.List;

public class FindXSeenResponse {

    public String err_msg;
    public int is_ok;
    public List<FindXseenEntity> result;
}
