/*
 * Declares appUpdateMember, taking a nickname string and a headImg string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface UpdateMemberController {
    void appUpdateMember(String nickname, String headImg);
}
