package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Status and msg, which every answer carries; the whole answer of goods/collect and
 * user/del-address.
 */
public class SingeBaseModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
