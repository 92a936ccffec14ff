/*
 * All three actions answer with the common response type and share one onError.
 */
package com.lantatra.popcornmovie.view;

import com.lantatra.popcornmovie.model.response.CommonResponse;

/**
 * 想看/取消想看/发表短评的结果.
 */
public interface InterestView {
    void wannaSucc(CommonResponse response);

    void wannaCancelSucc(CommonResponse response);

    void commentSucc(CommonResponse response);

    void onError();
}
