package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.model.response.FindTagResponse;
import com.lantatra.popcornmovie.model.response.SearchResponse;
import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.ISearchView;

import rx.Subscriber;

/**
 * 搜索: 热门标签和按名字搜索.
 */
public class SearchPresenter extends BasePresenter<ISearchView> {

    public SearchPresenter(ISearchView view) {
        super(view);
    }

    public void getSearchByAll() {
        addSubscription(mApiService.getSearchByAll("getSearchByAll"), new Subscriber<FindTagResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onSearchByAllError();
            }

            @Override
            public void onNext(FindTagResponse response) {
                mView.onSearchByAllSucc(response);
            }
        });
    }

    public void getSearchResult(String title) {
        addSubscription(mApiService.getSearchResult("getSearchResult", title), new Subscriber<SearchResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                mView.onSearchResultError();
            }

            @Override
            public void onNext(SearchResponse response) {
                mView.onSearchResultSucc(response);
            }
        });
    }
}
