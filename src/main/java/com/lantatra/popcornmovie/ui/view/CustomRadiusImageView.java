/*
 * Clips the image to rounded corners. The constructor turns a fixed dp radius into pixels,
 * onSizeChanged rebuilds the clip path whenever the bounds change, and onDraw clips the canvas
 * before the image is drawn.
 */
package com.lantatra.popcornmovie.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 圆角图片: 绘制前按圆角矩形裁剪画布
 */
public class CustomRadiusImageView extends AppCompatImageView {

    private static final float RADIUS_DP = 6;

    private Path mClipPath = new Path();
    private float mRadius;

    public CustomRadiusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is converted to pixels once, for example 6 dp at density 3 gives 18 px.
        mRadius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Resetting first drops the old rectangle; without it each resize would add another shape
        // to the clip path.
        mClipPath.reset();
        mClipPath.addRoundRect(new RectF(0, 0, w, h), mRadius, mRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipPath(mClipPath);
        super.onDraw(canvas);
    }
}
