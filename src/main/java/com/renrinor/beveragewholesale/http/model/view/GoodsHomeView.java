/*
 * Screen callback that only receives the parsed GoodsHomeModel; it has no loading signal.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.GoodsHomeModel;

public interface GoodsHomeView {
    void goodsHomeSuccess(GoodsHomeModel goodsHomeModel);
}
