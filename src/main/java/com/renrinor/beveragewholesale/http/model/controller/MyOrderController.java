/*
 * Declares appMyOrders, taking a type string and an int page number.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface MyOrderController {
    void appMyOrders(String type, int page);
}
