package com.lantatra.popcornmovie.model.response;

/**
 *  is_ok :0 成功，1 失败
 err_msg:错误代码

 */
public class CommonResponse {

    /**
     * Response with only a status; is_ok 0 means success, 1 failure.
     */
    public int is_ok;
    public String err_msg;
}
