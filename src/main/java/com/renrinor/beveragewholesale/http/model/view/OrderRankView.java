/*
 * Screen callbacks: receives the parsed OrderRankModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.OrderRankModel;

public interface OrderRankView {
    void getOrderRank(OrderRankModel orderRankModel);

    void hideLoading();
}
