package com.lantatra.popcornmovie.utils;

import android.graphics.Bitmap;

import java.io.File;

/**
 * 图片下载结果回调
 */
public interface DownloadCallBack {

    /**
     * @param file 保存后的文件
     * @param path 保存路径
     */
    void onDownLoadSuccess(File file, String path);

    void onDownLoadSuccess(Bitmap bitmap, String path);

    void onDownLoadFailed();
}
