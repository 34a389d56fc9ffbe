/*
 * Screen callbacks: receives the parsed PlaceOrderModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.PlaceOrderModel;

public interface PlaceOrderView {
    void placeOrderSuccess(PlaceOrderModel placeOrderModel);
    void hideLoading();
}
