/*
 * Requests one page of ranking topics after lastId and passes the raw response to
 * onGetRankSuccess, or reports a failed request through onError.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.IRankView;

/**
 * 榜单页的专题列表, 从 lastId ("0" 为第一页) 之后取下一页.
 */
public class RankPresenter extends BasePresenter<IRankView> {

    public RankPresenter(IRankView view) {
        super(view);
    }

    public void getRank(String lastId) {
        addSubscription(mApiService.getRank("getRank", lastId),
                response -> mView.onGetRankSuccess(response),
                () -> mView.onError());
    }
}
