package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/feed-back.
 */
public class FeedBackModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
