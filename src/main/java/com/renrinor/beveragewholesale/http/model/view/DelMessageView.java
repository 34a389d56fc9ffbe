/*
 * Screen callbacks: receives the parsed DelMessageModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.DelMessageModel;

public interface DelMessageView {
    void delMessageSuccess(DelMessageModel delMessageModel);
    void hideLoading();
}
