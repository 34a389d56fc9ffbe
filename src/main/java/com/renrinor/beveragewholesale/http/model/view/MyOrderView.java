/*
 * Screen callbacks: receives the parsed MyOrderModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.MyOrderModel;

public interface MyOrderView {
    void getMyOrderSuccess(MyOrderModel myOrderModel);

    void hideLoading();
}
