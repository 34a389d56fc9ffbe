/*
 * Declares appLogin, taking username, password and a cid string together.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface LoginController {
    void appLogin(String username, String password, String cid);
}
