/*
 * Wraps Glide loads of a URL into an ImageView that differ only in the options applied: center
 * crop, fit center, the blur transformation or no crossfade. Each method ties the request to the
 * context it is given.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载
 */
public class GlideUtils {

    /**
     * 海报/头像，裁剪填满控件
     */
    public static void loadSquareMovie(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.centerCropTransform()).into(imageView);
    }

    /**
     * 电影海报，按控件大小完整显示
     */
    public static void loadMovie(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.fitCenterTransform()).into(imageView);
    }

    /**
     * 模糊后的图片（榜单横幅背景）
     */
    public static void loadBlurImage(Context context, String url, ImageView imageView) {
        // A new GlideBlurformation per call still hits the same cache entries, because all
        // instances are equal and write the same cache key.
        Glide.with(context).load(url)
                .apply(RequestOptions.bitmapTransform(new GlideBlurformation(context)))
                .into(imageView);
    }

    /**
     * 用户头像。CircleImageView 不支持过渡动画的 TransitionDrawable，所以关闭动画
     */
    public static void loadUserImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().dontAnimate()).into(imageView);
    }
}
