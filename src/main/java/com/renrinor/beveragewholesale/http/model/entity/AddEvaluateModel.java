package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/comment (posting evaluations).
 */
public class AddEvaluateModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
