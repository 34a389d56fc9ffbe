/*
 * Declares appGoodsBatches, a void call that takes a single id string.
 */
package com.renrinor.beveragewholesale.http.model.controller;

public interface GoodsBatchesController {
    void appGoodsBatches(String id);
}
