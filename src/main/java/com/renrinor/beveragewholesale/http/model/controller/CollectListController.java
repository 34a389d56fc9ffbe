package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Requests the given page of the collection list.
 */
public interface CollectListController {
    void appGetCollectList(int page);
}
