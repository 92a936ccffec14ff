/*
 * A Glide bitmap transformation that blurs an image. It first scales the image down, then runs a
 * box blur twice. Each blur pass works on rows and writes its result transposed. The second call
 * of a pass blurs the original columns and transposes back, so the output keeps the downscaled
 * size and orientation. The fixed ID drives equals, hashCode and the disk cache key, so all
 * instances share one cache entry.
 */
package com.lantatra.popcornmovie.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 模糊变换：先缩小到 1/{@value #SAMPLING}，再做两遍可分离的盒式模糊（近似高斯）。
 */
public class GlideBlurformation extends BitmapTransformation {
    private static final String ID = "com.lantatra.popcornmovie.utils.GlideBlurformation.1";
    /**
     * These bytes are the only input to the disk cache key, so changing ID invalidates all cached
     * blurred images.
     */
    private static final byte[] ID_BYTES = ID.getBytes(Charset.forName("UTF-8"));
    private static final int SAMPLING = 4;
    private static final int RADIUS = 8;

    public GlideBlurformation(Context context) {
        super();
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // For example, a 1000x600 source becomes 250x150, and Math.max keeps each side at least 1
        // pixel for images smaller than SAMPLING.
        int width = Math.max(1, toTransform.getWidth() / SAMPLING);
        int height = Math.max(1, toTransform.getHeight() / SAMPLING);
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale((float) width / toTransform.getWidth(), (float) height / toTransform.getHeight());
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        // Detaching the bitmap releases the canvas's hold on it before its pixels are read and
        // returned.
        canvas.setBitmap(null);

        int[] pixels = new int[width * height];
        int[] temp = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 2; pass++) {
            // 每遍模糊一行并转置写出，两次之后回到原方向
            blurRows(pixels, temp, width, height, RADIUS);
            // Width and height are swapped here because temp holds the transposed image.
            blurRows(temp, pixels, height, width, RADIUS);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 对 in（width x height）的每一行做滑动窗口均值，结果转置写入 out（height x width）。
     */
    private static void blurRows(int[] in, int[] out, int width, int height, int radius) {
        // With RADIUS 8 the window covers 17 pixels, and each channel sum is divided by 17.
        int div = radius * 2 + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                // clamp repeats the edge pixel for window positions outside the row, so edge
                // pixels are averaged with copies of themselves.
                int c = in[row + clamp(i, width)];
                // The unsigned shift keeps alpha in the range 0 to 255, where a signed shift would
                // make it negative for alpha of 128 or more.
                a += c >>> 24;
                r += (c >> 16) & 0xff;
                g += (c >> 8) & 0xff;
                b += c & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // The transposed index x * height + y turns row y, column x into row x, column y
                // of out.
                out[x * height + y] = ((a / div) << 24) | ((r / div) << 16) | ((g / div) << 8) | (b / div);
                // The window slides one pixel: the next pixel on the right enters and the leftmost
                // pixel leaves, so each output costs a constant amount of work whatever the
                // radius.
                int add = in[row + clamp(x + radius + 1, width)];
                int remove = in[row + clamp(x - radius, width)];
                a += (add >>> 24) - (remove >>> 24);
                r += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                g += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                b += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int size) {
        return i < 0 ? 0 : (i >= size ? size - 1 : i);
    }

    @Override
    public boolean equals(Object o) {
        // The transform has no per-instance settings, so any two instances are equal, matching the
        // hashCode below.
        return o instanceof GlideBlurformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
