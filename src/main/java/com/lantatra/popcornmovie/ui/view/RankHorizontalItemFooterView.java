/*
 * Inflates the horizontal rank footer layout into itself and adds no behavior, so it stays inert
 * unless another class attaches a listener.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

import com.lantatra.popcornmovie.R;

/**
 * 横向排行榜尾部 "查看全部"; 点击由 RankHorizontalItemAdapter 注册在 layout_horizontal_footer 上
 */
public class RankHorizontalItemFooterView extends FrameLayout {

    public RankHorizontalItemFooterView(@NonNull Context context) {
        super(context);
        inflate(context, R.layout.footer_rank_horizontal_item, this);
    }
}
