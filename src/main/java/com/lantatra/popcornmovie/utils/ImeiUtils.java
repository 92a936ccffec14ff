/*
 * Builds a readable device description from the manufacturer, model and Android release joined by
 * spaces; the context argument is never read.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.os.Build;

/**
 * 设备标识。读取 IMEI 需要电话权限，这里用设备型号描述代替
 */
public class ImeiUtils {

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
