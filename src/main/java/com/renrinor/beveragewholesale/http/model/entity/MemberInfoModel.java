package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.User;

/**
 * Answer of user/member-info: the user, and the session token at the top level.
 */
public class MemberInfoModel extends SingeBaseModel {
    private String authToken;
    private User data;

    public String getAuthToken() {
        return authToken;
    }

    public User getData() {
        return data;
    }
}
