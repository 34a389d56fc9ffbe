/*
 * Declares appAddCart, passing goods id, batch id and number as strings.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface AddCartController {
    void appAddCart(String goodsId, String batchId, String number);
}
