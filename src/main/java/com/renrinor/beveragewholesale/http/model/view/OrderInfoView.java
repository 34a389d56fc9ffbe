/*
 * Screen callbacks: receives the parsed OrderInfoModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.OrderInfoModel;

public interface OrderInfoView {
    void addOrderInfoSuccess(OrderInfoModel orderInfoModel);
    void hideLoading();
}
