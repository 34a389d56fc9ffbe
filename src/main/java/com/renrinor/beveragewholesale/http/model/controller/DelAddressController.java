/*
 * Declares appDelAddress, a single void call taking one id string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface DelAddressController {
    void appDelAddress(String id);
}
