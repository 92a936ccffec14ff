/*
 * Two callbacks without data: the request either succeeded or failed.
 */
package com.lantatra.popcornmovie.view;

/**
 * 意见反馈的结果.
 */
public interface ICommonView {
    void OnSuccess();

    void OnFail();
}
