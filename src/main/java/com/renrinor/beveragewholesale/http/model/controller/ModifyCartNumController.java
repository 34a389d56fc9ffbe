/*
 * Declares appModifyCartNum, passing a cart id and a number as strings.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface ModifyCartNumController {
    void appModifyCartNum(String cartId, String num);
}
