/*
 * Declares appDefaultAddress, which takes one address id as a string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface DefaultAddressController {
    void appDefaultAddress(String addressId);
}
