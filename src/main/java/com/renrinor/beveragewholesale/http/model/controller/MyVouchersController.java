/*
 * Declares appMyVouchers, which takes one type string and returns nothing.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface MyVouchersController {
    void appMyVouchers(String type);
}
