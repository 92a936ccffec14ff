/*
 * An empty FrameLayout with only a context constructor; it inflates no layout and draws nothing of
 * its own.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 排行榜尾部 (RankFragment 只声明了这个类型的字段)
 */
public class RankFooterView extends FrameLayout {

    public RankFooterView(Context context) {
        super(context);
    }
}
