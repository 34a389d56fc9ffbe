package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Searches goods by page, name, type ids, activity and sort.
 */
public interface SearchController {
    void appGoodsLists(int page, String goodsName, String goodsType1Id, String goodsType2Id,
                       String activity, String sort);
}
