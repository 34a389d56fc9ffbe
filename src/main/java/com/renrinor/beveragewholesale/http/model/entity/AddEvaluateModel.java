package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/comment (posting evaluations).
 */
public class AddEvaluateModel extends SingeBaseModel {
}
