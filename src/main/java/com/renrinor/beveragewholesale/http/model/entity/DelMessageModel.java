package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of index/del-message.
 */
public class DelMessageModel extends SingeBaseModel {
}
