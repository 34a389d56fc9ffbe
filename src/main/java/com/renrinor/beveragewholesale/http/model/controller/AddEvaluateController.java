/*
 * Declares appAddEvaluate, taking an order id and evaluation text as strings.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface AddEvaluateController {
    void appAddEvaluate(String orderId, String evaluation);
}
