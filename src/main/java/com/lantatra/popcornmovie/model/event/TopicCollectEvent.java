package com.lantatra.popcornmovie.model.event;

/**
 * 专题收藏或取消收藏成功后发出, 通知收藏列表刷新. It carries no data.
 */
public class TopicCollectEvent {
}
