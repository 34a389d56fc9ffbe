package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/add-address and user/edit-address.
 */
public class AddressModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
