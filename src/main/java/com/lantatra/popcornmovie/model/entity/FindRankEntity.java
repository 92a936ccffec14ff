package com.lantatra.popcornmovie.model.entity;

/**
 * 发现页的专题排行 (FindRankResponse.result).
 */
public class FindRankEntity {
    private String name;// 专题名字
    private String tag_name;// 标签
    private String read_count;// 阅读数
    private String banner_image;// 横幅图片

    public FindRankEntity() {
    }

    public String getName() {
        return name;
    }

    public String getTag_name() {
        return tag_name;
    }

    public String getRead_count() {
        return read_count;
    }

    public String getBanner_image() {
        return banner_image;
    }
}
