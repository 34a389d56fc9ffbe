package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Requests the collection list for the given integer type.
 */
public interface CollectListController {
    void appGetCollectList(int type);
}
