package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/add-cart.
 */
public class AddCartModel extends SingeBaseModel {
}
