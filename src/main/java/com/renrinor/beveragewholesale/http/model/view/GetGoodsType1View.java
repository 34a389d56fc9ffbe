/*
 * Screen callbacks: receives the parsed GetGoodsType1Model result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType1Model;

public interface GetGoodsType1View {
    void getGoodsType1Success(GetGoodsType1Model goodsType1Model);

    void hideLoading();
}
