package com.renrinor.beveragewholesale.http.model.controller;

/**
 * Places an order: type 1 buys one goods (gid, num, batch_id), type 2 orders the cart lines cids.
 */
public interface PlaceOrderController {
    void appPlaceOrder(int type, String pick_type, String cids, String address_id, String gid, String num,
                       String batch_id, String red_paper_id, String voucher_id, String note);
}
