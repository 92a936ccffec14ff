/*
 * Subclasses the library's arrow-and-text refresh header under this package's name and passes both
 * arguments straight to the library constructor, adding no behaviour of its own.
 */
package com.evvania.uikit.refreshlayout;

import android.content.Context;

/**
 * 普通样式的下拉刷新头（箭头 + 文字），由 cn.bingoogolapple:bga-refreshlayout 实现
 */
public class BGANormalRefreshViewHolder extends cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder {

    /**
     * @param isLoadingMoreEnabled 是否显示上拉加载更多
     */
    public BGANormalRefreshViewHolder(Context context, boolean isLoadingMoreEnabled) {
        super(context, isLoadingMoreEnabled);
    }
}
