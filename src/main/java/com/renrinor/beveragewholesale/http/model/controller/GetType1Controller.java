/*
 * Declares appGetGoodsType1, a parameterless call with no return value.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface GetType1Controller {
    void appGetGoodsType1();
}
