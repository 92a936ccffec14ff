/*
 * Passes the login response from a token check, the same type a password login produces.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.LoginResponse;

/**
 * 用token检查登录状态的结果.
 */
public interface UserCheckToken {
    void checkTokenResult(LoginResponse response);

    void onError();
}
