/*
 * Requests the user's collected topics with the getUserTopicCollect action, passing mtId through
 * unchanged. It forwards the response to the view's getUserTopicCollect method, or calls onError
 * with no details.
 */
package com.lantatra.popcornmovie.ui.presenter;

import com.lantatra.popcornmovie.ui.base.BasePresenter;
import com.lantatra.popcornmovie.view.UserTopicView;

/**
 * 用户收藏的专题 (分页游标 mt_id).
 */
public class UserTopicPresent extends BasePresenter<UserTopicView> {

    public UserTopicPresent(UserTopicView view) {
        super(view);
    }

    public void getUserTopicCollect(String uid, String imei, String mtId) {
        addSubscription(mApiService.getUserTopicCollect("getUserTopicCollect", uid, imei, mtId),
                response -> mView.getUserTopicCollect(response),
                () -> mView.onError());
    }
}
