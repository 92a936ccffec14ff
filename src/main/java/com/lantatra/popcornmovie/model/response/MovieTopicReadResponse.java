package com.lantatra.popcornmovie.model.response;

/**
 is_ok （int ）：0操作成功；1:操作失败
 err_msg （String）：操作失败提示信息
 */
public class MovieTopicReadResponse {

    public int is_ok;
    public String err_msg;
    /**
     * result is a plain int, not an entity.
     */
    public int result;
}
