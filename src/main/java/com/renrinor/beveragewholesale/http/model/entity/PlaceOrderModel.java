package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/place-order and order/place-order-by-cart.
 */
public class PlaceOrderModel {
    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
