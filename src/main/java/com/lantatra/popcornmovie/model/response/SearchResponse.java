/*
 * Wraps a search reply: status, error text and a SearchResultEntity holding both topics and
 * movies.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.SearchResultEntity;

public class SearchResponse {

    public int is_ok;
    public String err_msg;
    public SearchResultEntity result;
}
