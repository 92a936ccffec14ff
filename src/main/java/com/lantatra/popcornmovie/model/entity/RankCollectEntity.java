/*
 * LitePal row recording one topic's collected state; extending DataSupport gives it LitePal's save
 * and query methods, and is_collect stays 0 until set.
 */
package com.lantatra.popcornmovie.model.entity;

import org.litepal.crud.DataSupport;

/**
 * 本地记录的专题收藏状态 (LitePal 表).
 */
public class RankCollectEntity extends DataSupport {
    private String topic_id;// 专题id
    private int is_collect;// 1:已收藏

    public void setTopic_id(String topic_id) {
        this.topic_id = topic_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }
}
