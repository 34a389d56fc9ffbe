/*
 * Declares a single parameterless appCartList call for implementers to provide.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface CartListController {
    void appCartList();
}
