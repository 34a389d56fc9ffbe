package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.User;

/**
 * Answer of user/login: the user, and the session token at the top level.
 */
public class UserModel extends SingeBaseModel {
    private String authToken;
    private User data;

    public String getAuthToken() {
        return authToken;
    }

    public User getData() {
        return data;
    }
}
