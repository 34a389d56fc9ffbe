package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of index/del-message.
 */
public class DelMessageModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
