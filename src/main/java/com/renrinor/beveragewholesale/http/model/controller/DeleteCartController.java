/*
 * Declares appDeleteCart, which receives all of its ids together in one string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface DeleteCartController {
    void appDeleteCart(String ids);
}
