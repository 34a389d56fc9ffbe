/*
 * Declares appGetGoodsType2, which takes one id string and returns nothing.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface GetType2Controller {
    void appGetGoodsType2(String id);
}
