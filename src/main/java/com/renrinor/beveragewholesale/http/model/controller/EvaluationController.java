package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Requests evaluation data for the given order id.
 */
public interface EvaluationController {
    void appEvaluation(String orderId, int page);
}
