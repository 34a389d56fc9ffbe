/*
 * Screen callbacks: receives the parsed GoodsInfoModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.GoodsInfoModel;

public interface GoodsInfoView {
    void goodsInfoSuccess(GoodsInfoModel goodsInfoModel);
    void hideLoading();
}
