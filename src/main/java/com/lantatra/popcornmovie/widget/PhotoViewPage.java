/*
 * A ViewPager subclass with only the XML inflation constructor and no added behavior.
 */
package com.lantatra.popcornmovie.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 图片浏览用的 ViewPager
 */
public class PhotoViewPage extends ViewPager {

    public PhotoViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
