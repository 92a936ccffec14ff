/*
 * Passes the server's login response, or an error without details.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.LoginResponse;

/**
 * 登录的结果.
 */
public interface UserLoginView {
    void loginResult(LoginResponse response);

    void onError();
}
