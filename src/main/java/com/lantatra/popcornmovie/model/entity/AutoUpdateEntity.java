/*
 * Has only getters and no setters or constructor, so its four strings must be written into the
 * private fields directly, as field-based JSON parsing does; any absent field reads as null.
 */
package com.lantatra.popcornmovie.model.entity;

/**
 * 自动升级信息 (AutoUpdateResponse.result).
 */
public class AutoUpdateEntity {
    private String download;// 下载地址
    private String version;// 版本号
    private String title;// 升级标题
    private String content;// 升级内容

    public String getDownload() {
        return download;
    }

    public String getVersion() {
        return version;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
