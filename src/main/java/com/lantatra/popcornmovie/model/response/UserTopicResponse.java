/*
 * Maps a reply with status, error text, a count sent as a string and the user's topics as a list
 * of RankEntity items.
 */
package com.lantatra.popcornmovie.model.response;

import com.lantatra.popcornmovie.model.entity.RankEntity;

import java.util.List;

/**
 * 用户发布的主题
 */
public class UserTopicResponse {

    public int is_ok;
    public String err_msg;
    public String count;
    public List<RankEntity> result;
}
