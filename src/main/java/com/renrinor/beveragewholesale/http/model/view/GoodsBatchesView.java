/*
 * Screen callbacks: receives the parsed GoodsBatchesModel result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.GoodsBatchesModel;

public interface GoodsBatchesView {
    void goodsBatchesSuccess(GoodsBatchesModel goodsBatchesModel);
    void hideLoading();
}
