/*
 * Screen callbacks: receives the parsed MyRedPackagesModel result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.MyRedPackagesModel;

public interface MyRedPackagesView {
    void myRedPackagesSuccess(MyRedPackagesModel myRedPackagesModel);

    void hideLoading();
}
