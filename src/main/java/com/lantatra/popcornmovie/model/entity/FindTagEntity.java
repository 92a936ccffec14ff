package com.lantatra.popcornmovie.model.entity;

/**
 * 专题分类标签 (FindTagResponse.result); the search page also builds them from the local history.
 */
public class FindTagEntity {
    private String tag_name;// 标签名

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
