/*
 * Returns a new two-color gradient drawable running from top to bottom on each call.
 */
package com.lantatra.popcornmovie.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 图片/背景相关
 */
public class ImageUtil {

    /**
     * 从上到下由 startColor 渐变到 endColor 的背景
     */
    public static Drawable changedImageViewShape(int startColor, int endColor) {
        return new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{startColor, endColor});
    }
}
