/*
 * Small stand-in for UMeng's SHARE_MEDIA (com.umeng.socialize.bean), written for this app from its
 * calls; no registry serves the SDK. The platforms the app signs in with.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ,
    WEIXIN,
    SINA
}
