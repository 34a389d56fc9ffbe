/*
 * Declares appGoodsInfo, which takes a goods id string and returns nothing.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface GoodsInfoController {
    void appGoodsInfo(String goodsId);
}
