/*
 * Screen callbacks: receives a SingeBaseModel for a collect action and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.SingeBaseModel;

public interface GoodsCollectView {
    void goodsCollectSuccess(SingeBaseModel singeBaseModel);
    void hideLoading();
}
