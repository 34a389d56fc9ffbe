package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/register.
 */
public class RegisterModel extends SingeBaseModel {
}
