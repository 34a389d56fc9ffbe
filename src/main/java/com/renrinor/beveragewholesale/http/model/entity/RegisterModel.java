package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/register.
 */
public class RegisterModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
