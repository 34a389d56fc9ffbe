/*
 * Declares appSendVerification, which takes one phone number string as input.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface SendVerificationController {
    void appSendVerification(String phone);
}
