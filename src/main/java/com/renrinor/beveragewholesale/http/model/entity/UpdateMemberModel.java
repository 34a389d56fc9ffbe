package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.User;

/**
 * Answer of user/edit-member-info: the user, and the session token at the top level.
 */
public class UpdateMemberModel {
    private int status;
    private String msg;
    private String authToken;
    private User data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public String getAuthToken() {
        return authToken;
    }

    public User getData() {
        return data;
    }
}
