package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/forget-password.
 */
public class ForgetPasswordModel extends SingeBaseModel {
}
