/*
 * Declares appForgetPassword, taking the mobile, password and mcode strings together.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface ForgetPasswordController {
    void appForgetPassword(String mobile, String password, String mcode);
}
