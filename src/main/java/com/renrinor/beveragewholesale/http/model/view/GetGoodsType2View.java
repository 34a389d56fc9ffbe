/*
 * Screen callbacks: receives the parsed GetGoodsType2Model result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.GetGoodsType2Model;

public interface GetGoodsType2View {
    void getGoodsType2Success(GetGoodsType2Model getGoodsType2Model);
    void hideLoading();
}
