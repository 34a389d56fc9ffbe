package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/add-cart.
 */
public class AddCartModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
