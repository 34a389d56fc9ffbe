/*
 * Declares appGoodsHome, a parameterless void call for implementers to supply.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface GoodsHomeController {
    void appGoodsHome();
}
