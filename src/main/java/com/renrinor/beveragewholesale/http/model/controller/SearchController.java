package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Searches goods by page, name, sort, type ids and goods ids.
 */
public interface SearchController {
    void appGoodsLists(int page, String goodsName, String sort, String goodsType1Id, String goodsType2Id,
                       String goodsIds);
}
