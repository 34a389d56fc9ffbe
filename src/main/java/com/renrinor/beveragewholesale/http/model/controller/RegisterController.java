package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Registers with mobile, password, code mcode and inviteCode.
 */
public interface RegisterController {
    void appRegister(String mobile, String password, String mcode, String inviteCode);
}
