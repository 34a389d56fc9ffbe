/*
 * Declares appGoodsCollect, whose only parameter is one id string; it returns void.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface GoodsCollectController {
    void appGoodsCollect(String id);
}
