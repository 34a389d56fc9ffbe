/*
 * Screen callbacks: receives the parsed CheckCartModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.CheckCartModel;

public interface CheckCartView {
    void checkCartSuccess(CheckCartModel checkCartModel);

    void hideLoading();
}
