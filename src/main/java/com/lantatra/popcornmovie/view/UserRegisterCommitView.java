package com.lantatra.popcornmovie.view;

/**
 * 注册提交: commitResult gets 1 ok, 0 phone taken, 2 name taken.
 */
public interface UserRegisterCommitView {
    void commitResult(int result);

    void onError();
}
