package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Edits an address; addressId and the region ids are strings.
 */
public interface EditAddressController {
    void appAddress(String addressId, String userName, String tel, String provinceId, String cityId, String areaId, String address);
}
