/*
 * Inflates a layout with the RecyclerView as parent but does not attach it. This way the
 * RecyclerView's layout params apply while the caller still decides where the view is added.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

/**
 * RecyclerView 相关
 */
public class RecycleViewUtils {

    /**
     * 以 recyclerView 为父布局解析头部（或尾部）布局但不添加进去，布局参数因此保留，交给适配器添加
     */
    public static View addHeadView(int layoutRes, Context context, RecyclerView recyclerView) {
        return LayoutInflater.from(context).inflate(layoutRes, recyclerView, false);
    }
}
