/*
 * Declares appModifyPassword, taking the old and new password strings.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface ModifyPasswordController {
    void appModifyPassword(String oldPwd, String newPwd);
}
