package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/add-address and user/edit-address.
 */
public class AddressModel extends SingeBaseModel {
}
