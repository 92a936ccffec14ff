/*
 * Empties the app's internal and external cache directories by deleting their contents from the
 * bottom up.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;

import java.io.File;

/**
 * 清理应用缓存
 */
public class DataCleanManager {

    /**
     * 删除内部缓存目录与外部缓存目录里的全部内容（目录本身保留）
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        // getExternalCacheDir can return null when external storage is unavailable, and
        // deleteContents returns early in that case.
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Subdirectories are emptied first because File.delete only removes a directory
                // that is already empty; any failed delete is ignored.
                deleteContents(child);
            }
            child.delete();
        }
    }
}
