/*
 * Declares appOrderInfo, taking an order id string, with a void result.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface OrderInfoController {
    void appOrderInfo(String orderId);
}
