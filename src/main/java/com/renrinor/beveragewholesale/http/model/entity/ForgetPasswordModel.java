package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/forget-password.
 */
public class ForgetPasswordModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
