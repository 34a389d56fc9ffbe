package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/modify-password.
 */
public class ModifyPasswordModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
