/*
 * Opens TagActivity's screen for one fixed tag, writing its name into the intent under
 * TAG_NAME_TAG before super.onCreate runs.
 */
package com.lantatra.popcornmovie.ui.activity;

import android.os.Bundle;

/**
 * 即将上映: 标签 "即将上映" 下的榜单
 */
public class FutureMovieActivity extends TagActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(TAG_NAME_TAG, "即将上映");
        super.onCreate(savedInstanceState);
    }
}
