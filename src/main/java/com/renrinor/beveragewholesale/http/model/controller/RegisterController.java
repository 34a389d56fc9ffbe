package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Registers with mobile, code mcode, password and accId.
 */
public interface RegisterController {
    void appRegister(String mobile, String mcode, String password, String accId);
}
