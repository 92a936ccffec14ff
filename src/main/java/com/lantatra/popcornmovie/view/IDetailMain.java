/*
 * Presenter calls on the detail screen: show and hide toggle loading.
 */
package com.lantatra.popcornmovie.view;

/**
 * 影片详情页面: 加载状态和页面内容.
 */
public interface IDetailMain {
    void show();

    void hide();

    void initMovieGrade();

    void onBindPage();
}
