/*
 * Carries the status, error text and the UserInfo record returned by the server.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.UserInfo;

/**
 * 登录注册返回值
 */

public class LoginResponse {
    public int is_ok;
    public String err_msg;
    public UserInfo result;

}
