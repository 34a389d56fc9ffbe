/*
 * Declares appAddress, taking name, tel, province, city and area ids, and address strings.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface AddAddressController {
    void appAddress(String name, String tel, String provinceId, String cityId, String areaId,
                    String address);
}
