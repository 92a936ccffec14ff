package com.lantatra.popcornmovie.model.entity;

/**
 * 导演/演员 (UserMovieCommentEntity.director / cast 的元素).
 */
public class CastEntity {
    private String name;// 名字

    public String getName() {
        return name;
    }
}
