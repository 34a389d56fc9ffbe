package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/modify-password.
 */
public class ModifyPasswordModel extends SingeBaseModel {
}
