/*
 * Declares appMyAddressList, one parameterless call with a void result.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface MyAddressController {
    void appMyAddressList();
}
