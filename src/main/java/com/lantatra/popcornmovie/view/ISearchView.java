package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.SearchResponse;

/**
 * 搜索: 热门标签和搜索结果, each with its own error callback.
 */
public interface ISearchView {
    void onSearchByAllSucc(FindTagResponse response);

    void onSearchByAllError();

    void onSearchResultSucc(SearchResponse response);

    void onSearchResultError();
}
