/*
 * Small stand-in for UMeng's UMShareAPI (com.umeng.socialize), written for this app from its calls;
 * no registry serves the SDK. Third-party sign-in goes through the platform's own app (QQ, WeChat,
 * Weibo), and none is installed here: getPlatformInfo answers onStart and then onError on the main
 * thread, and no platform screen is ever opened, so onActivityResult has nothing to hand on.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {

    /** action code of a get-user-info request, as passed to the listener */
    private static final int ACTION_GETINFO = 2;

    private static UMShareAPI sInstance;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        mMainHandler.post(() -> {
            listener.onStart(platform);
            listener.onError(platform, ACTION_GETINFO, new Throwable(platform + " 客户端未安装"));
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
