/*
 * Stores the signed-in user's profile and login token. By extending LitePal's DataSupport it
 * becomes a persisted model: each private field maps to a table column, and inherited calls such
 * as save work on it. LoginResponse uses this same type as its result, so a parsed login reply can
 * be stored as it is.
 */
package com.lantatra.popcornmovie.model.entity;

import org.litepal.crud.DataSupport;

public class UserInfo extends DataSupport{

    private String uid;
    private String phone;
    private String nick_name;
    private String gender;
    private String icon_url;
    /**
     * auth_token and token_time are plain strings. Nothing in this class parses token_time or
     * checks it against the current time.
     */
    private String auth_token;
    private String token_time;
    private String login_type;

    public String getPhone() {
        return phone;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getGender() {
        return gender;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public String getAuth_token() {
        return auth_token;
    }

    public String getToken_time() {
        return token_time;
    }

    public String getLogin_type() {
        return login_type;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public void setAuth_token(String auth_token) {
        this.auth_token = auth_token;
    }

    public void setToken_time(String token_time) {
        this.token_time = token_time;
    }

    public void setLogin_type(String login_type) {
        this.login_type = login_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
