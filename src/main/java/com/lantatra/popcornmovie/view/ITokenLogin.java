/*
 * Receives the update-check answer or an error; HomeTest drives it through a stub implementation.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.AutoUpdateResponse;

/**
 * 主页: 自动升级检查的结果.
 */
public interface ITokenLogin {
    void onGetAutoUpdateSuccess(AutoUpdateResponse response);

    void onAutoUpdateError();
}
