package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/feed-back.
 */
public class FeedBackModel extends SingeBaseModel {
}
