/*
 * Opens TagActivity's screen for one fixed tag, writing its name into the intent under
 * TAG_NAME_TAG before super.onCreate runs.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.os.Bundle;

/**
 * 正在热映: 标签 "正在热映" 下的榜单
 */
public class HotMovieActivity extends TagActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(TAG_NAME_TAG, "正在热映");
        super.onCreate(savedInstanceState);
    }
}
