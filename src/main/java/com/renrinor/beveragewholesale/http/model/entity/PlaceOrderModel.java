package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/place-order and order/place-order-by-cart.
 */
public class PlaceOrderModel extends SingeBaseModel {
}
