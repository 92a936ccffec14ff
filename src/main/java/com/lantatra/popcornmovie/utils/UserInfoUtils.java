/*
 * Keeps the logged-in user as static state and validates nicknames. getUid returns a uid only when
 * loginState is true and userInfo holds a uid, so login and logout code must set both fields
 * together.
 */
package com.lantatra.popcornmovie.utils;

import android.text.TextUtils;

import com.lantatra.popcornmovie.model.entity.UserInfo;

/**
 * 当前登录用户
 */
public class UserInfoUtils {
    /**
     * 登录用户的信息，未登录时为 null
     */
    public static UserInfo userInfo;
    public static boolean loginState;

    private static final int NAME_MIN_LENGTH = 2;
    private static final int NAME_MAX_LENGTH = 12;

    /**
     * @return 登录用户的 uid，未登录时为 ""（服务端按未登录处理）
     */
    public static String getUid() {
        if (!loginState || userInfo == null || userInfo.getUid() == null) {
            return "";
        }
        return userInfo.getUid();
    }

    /**
     * 检查昵称，不合法时提示并返回 false
     */
    public static boolean checkName(String name) {
        // name must not be null, because trim() is called on it directly.
        if (TextUtils.isEmpty(name.trim())) {
            UIUtils.showToast("请输入昵称");
            return false;
        }
        // Counts chars after trimming: "  ab  " passes with 2, and a 13-char name is refused.
        int length = name.trim().length();
        if (length < NAME_MIN_LENGTH || length > NAME_MAX_LENGTH) {
            UIUtils.showToast("昵称长度为" + NAME_MIN_LENGTH + "-" + NAME_MAX_LENGTH + "个字符");
            return false;
        }
        return true;
    }
}
