package com.lantatra.popcornmovie.model.entity;

/**
 * 发现页的专题排行 (FindRankResponse.result): the whole topic, as RankDetailActivity opens it,
 * plus its tag and banner.
 */
public class FindRankEntity extends RankEntity {
    private String tag_name;// 标签
    private String banner_image;// 横幅图片

    public String getTag_name() {
        return tag_name;
    }

    public String getBanner_image() {
        return banner_image;
    }
}
