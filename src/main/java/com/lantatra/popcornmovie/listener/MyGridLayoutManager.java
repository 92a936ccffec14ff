/*
 * A GridLayoutManager exposing only the (context, spanCount) constructor, with the default
 * vertical orientation; it adds no layout behaviour of its own.
 */
package com.lantatra.popcornmovie.listener;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 列表页使用的网格布局管理器
 */
public class MyGridLayoutManager extends GridLayoutManager {

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
