/*
 * Unlike the other replies, is_ok here is a String, so callers compare text rather than an int.
 */
package com.lantatra.popcornmovie.model.response;

/**
 * is_ok:0 未注册，1已注册
 err_msg:错误提示

 */
public class RegisterResponse {

    public String is_ok;
    public String err_msg;
    public int result;
}
