/*
 * Draws five stars from one shared path and fills each by the share of mMark it covers. When a
 * listener is set, touches set the mark in half-star steps. onMeasure derives mStarSize from the
 * height and shrinks it to fit the width; while it is zero, drawing is skipped and touches get
 * default handling. setMark clamps to 0..5, while touch only yields multiples of 0.5 from 0.5 to
 * 5.
 */
package com.lantatra.popcornmovie.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五角星评分（0~5 分，支持半颗星）。设置了 OnStarChangeListener 时可以点击/滑动打分
 */
public class StarView extends View {
    private static final int STAR_COUNT = 5;
    private static final float MAX_MARK = 5f;
    private static final int DEFAULT_STAR_SIZE_DP = 18;
    private static final int STAR_SPACING_DP = 4;

    private final Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mDefaultStarSize;
    private final int mSpacing;
    private float mStarSize;
    private float mMark;
    private OnStarChangeListener mListener;

    public StarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // Converts the dp constants to pixels: at density 2 this gives 36 px stars and 8 px gaps.
        mDefaultStarSize = Math.round(DEFAULT_STAR_SIZE_DP * density);
        mSpacing = Math.round(STAR_SPACING_DP * density);
        mEmptyPaint.setColor(Color.parseColor("#DDDDDD"));
        mFillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * @param mark 0~5，超出范围的值会被截断
     */
    public void setMark(float mark) {
        float value = Math.max(0f, Math.min(MAX_MARK, mark));
        // Redraws only when the value changes. setMark never calls the listener; only touch does.
        if (value != mMark) {
            mMark = value;
            invalidate();
        }
    }

    public float getMark() {
        return mMark;
    }

    public void setStarChangeLister(OnStarChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int paddingH = getPaddingLeft() + getPaddingRight();
        int paddingV = getPaddingTop() + getPaddingBottom();
        // The height comes first: the default star size plus vertical padding, unless the parent
        // fixes or caps it. The star size then follows from that height.
        int height = resolveSize(mDefaultStarSize + paddingV, heightMeasureSpec);
        float size = height - paddingV;
        int width = resolveSize(Math.round(size * STAR_COUNT + mSpacing * (STAR_COUNT - 1)) + paddingH, widthMeasureSpec);
        // 宽度不够时缩小星星
        float maxByWidth = (width - paddingH - mSpacing * (STAR_COUNT - 1)) / (float) STAR_COUNT;
        // Example with no padding: height 36 and gap 8 ask for width 36*5+8*4=212. If the parent
        // caps the width at 172, maxByWidth is (172-32)/5=28, so the stars shrink to 28 px.
        mStarSize = Math.max(0f, Math.min(size, maxByWidth));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStarSize <= 0) {
            return;
        }
        buildStarPath(mStarSize);
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mStarSize) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mSpacing);
            canvas.save();
            canvas.translate(left, top);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // Fill share per star: mark 3.5 gives 1, 1, 1, 0.5, 0. The clip limits the fill color
            // to the left part of that star, over the gray star.
            float fill = Math.max(0f, Math.min(1f, mMark - i));
            if (fill > 0f) {
                canvas.clipRect(0, 0, mStarSize * fill, mStarSize);
                canvas.drawPath(mStarPath, mFillPaint);
            }
            canvas.restore();
        }
    }

    /**
     * 边长为 size 的方框内的五角星
     */
    private void buildStarPath(float size) {
        mStarPath.reset();
        float cx = size / 2f;
        float cy = size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            // The lower points reach only about 0.81 of the radius below the centre, while the top
            // point reaches the full radius. Shifting down by 0.1 of the radius roughly evens out
            // the top and bottom margins.
            float y = (float) (cy + r * Math.sin(angle) + outer * 0.1f);
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mListener == null || mStarSize <= 0) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                updateMarkFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                updateMarkFromTouch(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
                updateMarkFromTouch(event.getX());
                getParent().requestDisallowInterceptTouchEvent(false);
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * 触点所在的星星：落在左半颗记半星，右半颗记整星，最少半颗星
     */
    private void updateMarkFromTouch(float x) {
        float cell = mStarSize + mSpacing;
        float offset = x - getPaddingLeft();
        // Uses floor rather than an int cast, so a touch left of the padding (offset -5) gives
        // index -1, not 0.
        int index = (int) Math.floor(offset / cell);
        float mark;
        if (index < 0) {
            mark = 0.5f;
        } else if (index >= STAR_COUNT) {
            mark = MAX_MARK;
        } else {
            float inStar = offset - index * cell;
            // With 36 px stars and 8 px gaps (cell 44), x=100 gives index 2 and inStar 12, which
            // is at most 18, so the mark is 2.5. x=120 gives inStar 32 and mark 3. A touch in the
            // gap after a star counts as that star's right half.
            mark = index + (inStar <= mStarSize / 2f ? 0.5f : 1f);
        }
        // The listener hears only changes, so dragging within one half star fires it once.
        if (mark != mMark) {
            mMark = mark;
            invalidate();
            mListener.onStarChange(mark);
        }
    }

    public interface OnStarChangeListener {
        void onStarChange(Float starCount);
    }
}
