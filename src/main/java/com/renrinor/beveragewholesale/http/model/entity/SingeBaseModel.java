package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Plain answer (status and msg) of goods/collect and user/del-address.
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
