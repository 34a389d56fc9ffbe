/*
 * Declares appMemberInfo, a single call with no parameters and no result.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface MemberInfoController {
    void appMemberInfo();
}
