/*
 * Application entry that, at process start, initialises UIUtils with the application and then
 * LitePal's database layer.
 */
package com.lantatra.popcornmovie;

import android.app.Application;

import com.lantatra.popcornmovie.utils.UIUtils;

import org.litepal.LitePal;

public class MovieApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        UIUtils.init(this);
        LitePal.initialize(this);
    }
}
