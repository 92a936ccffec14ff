/*
 * Thin wrappers over ContextCompat that read a color or a drawable by resource id. They take the
 * id first and the context second, the reverse of ContextCompat's own order.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取
 */
public class ResourcesUtils {

    public static int getColor(@ColorRes int resId, Context context) {
        return ContextCompat.getColor(context, resId);
    }

    public static Drawable getContextDrawable(@DrawableRes int resId, Context context) {
        return ContextCompat.getDrawable(context, resId);
    }
}
