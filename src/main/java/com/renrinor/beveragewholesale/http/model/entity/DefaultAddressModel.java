package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/default-address.
 */
public class DefaultAddressModel extends SingeBaseModel {
}
