/*
 * Status reply that also returns one int in result, alongside is_ok and err_msg.
 */
package com.lantatra.popcornmovie.model.response;

public class CommonSimpleResponse {

    public int is_ok;
    public String err_msg;
    public int result;// 顶/评论内容的id
}
