/*
 * A Runnable that does all its blocking work on whatever thread runs it. That work is a Glide
 * fetch of the image file, a copy into the public pictures folder and a media scan broadcast. It
 * reports exactly one callback, success or failure, and posts it through a main-looper Handler.
 * Every exception in the work is caught and turned into the failure callback.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 在后台线程里下载图片并保存到公共图片目录 Pictures/PopcornMovie，
 * 结果在主线程回调。用法：new Thread(new DownPhotoService(url, context, callBack)).start()
 */
public class DownPhotoService implements Runnable {
    private static final String DIR_NAME = "PopcornMovie";

    private final String mUrl;
    private final Context mContext;
    private final DownloadCallBack mCallBack;
    /**
     * Bound to the main looper, so callbacks run on the UI thread even though run executes on a
     * worker thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    public DownPhotoService(String url, Context context, DownloadCallBack callBack) {
        mUrl = url;
        // Keeping the application context means the runnable holds no reference to an activity
        // while the download is running.
        mContext = context.getApplicationContext();
        mCallBack = callBack;
    }

    @Override
    public void run() {
        try {
            // Glide 在后台线程同步取得已下载（或缓存中）的原图文件
            File source = Glide.with(mContext).asFile().load(mUrl).submit().get();
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), DIR_NAME);
            // mkdirs is tried only when the folder is missing; if it fails, the failure callback
            // is posted and nothing is copied.
            if (!dir.exists() && !dir.mkdirs()) {
                postFailed();
                return;
            }
            // The name is down to milliseconds, so two saves within the same second still get
            // different file names.
            String name = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.getDefault()).format(new Date()) + ".jpg";
            final File target = new File(dir, name);
            copy(source, target);
            // 通知媒体库，让相册能看到新图片
            mContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)));
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallBack.onDownLoadSuccess(target, target.getAbsolutePath());
                }
            });
        } catch (Exception e) {
            postFailed();
        }
    }

    private void postFailed() {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallBack.onDownLoadFailed();
            }
        });
    }

    private static void copy(File from, File to) throws java.io.IOException {
        InputStream in = new FileInputStream(from);
        try {
            // The nested try blocks close out before in. in is still closed when opening or
            // writing out throws.
            OutputStream out = new FileOutputStream(to);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
