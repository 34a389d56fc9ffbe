/*
 * Screen callbacks: receives a SingeBaseModel after deletion and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.SingeBaseModel;

public interface DelAddressView {
    void deleteSuccess(SingeBaseModel singeBaseModel);
    void hideLoading();
}
