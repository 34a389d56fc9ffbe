package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Edits an address; accid and the region ids are strings.
 */
public interface EditAddressController {
    void appAddress(String accid, String userName, String addre, String tel, String provinceId, String cityId, String areaId);
}
