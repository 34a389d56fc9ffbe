/*
 * Declares appCheckCart, which takes an active flag string and an id.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface CheckCartController {
    void appCheckCart(String active, String id);
}
