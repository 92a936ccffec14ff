/*
 * Maps a reply whose result is a list of FindTagEntity items, with status and error text.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.FindTagEntity;

import java.util.List;

public class FindTagResponse {

    public int is_ok;
    public String err_msg;
    public List<FindTagEntity> result;
}
