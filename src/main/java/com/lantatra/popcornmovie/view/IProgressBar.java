/*
 * Lets page-loading code show or hide a bar and set its progress.
 */
package com.lantatra.popcornmovie.view;

/**
 * 网页加载进度.
 */
public interface IProgressBar {
    void setProgressVisibility(boolean visibility);

    void setNewsProgress(int progress);
}
