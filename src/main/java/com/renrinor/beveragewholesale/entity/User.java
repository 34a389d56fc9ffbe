package com.renrinor.beveragewholesale.entity;

import java.io.Serializable;

/**
 * The logged-in user: the data of login and member-info answers, stored under HttpUtil.USER_KEY.
 * authToken is copied in from the answer's top level and sent back with every request.
 */
public class User implements Serializable {
    private static final long serialVersionUID = 1L;

    private String uid;
    private String mobile;
    private String nickname;
    private String avatar_path;
    private String authToken;

    public String getUid() {
        return uid;
    }

    public String getMobile() {
        return mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar_path() {
        return avatar_path;
    }

    public void setAvatar_path(String avatar_path) {
        this.avatar_path = avatar_path;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }
}
