/*
 * Loads the search page's hot tags and runs title searches, each with its own success and error
 * callback, so the view can handle a failed tag load apart from a failed search. The title is sent
 * as given.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.ISearchView;

/**
 * 搜索: 热门标签和按名字搜索.
 */
public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(ISearchView view) {
        super(view);
    }

    public void getSearchByAll() {
        addSubscription(mApiService.getSearchByAll("getSearchByAll"),
                response -> mView.onSearchByAllSucc(response),
                () -> mView.onSearchByAllError());
    }

    public void getSearchResult(String title) {
        addSubscription(mApiService.getSearchResult("getSearchResult", title),
                response -> mView.onSearchResultSucc(response),
                () -> mView.onSearchResultError());
    }
}
