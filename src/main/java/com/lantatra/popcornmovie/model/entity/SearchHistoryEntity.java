package com.lantatra.popcornmovie.model.entity;

import org.litepal.crud.DataSupport;

/**
 * 一条搜索历史 (LitePal 表); LitePal adds the id column itself.
 */
public class SearchHistoryEntity extends DataSupport {
    private String tag_name;// 搜索词

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }
}
