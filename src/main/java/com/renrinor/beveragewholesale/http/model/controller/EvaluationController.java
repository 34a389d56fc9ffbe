package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Requests evaluation data for the given goods id.
 */
public interface EvaluationController {
    void appEvaluation(String goodsId, int page);
}
