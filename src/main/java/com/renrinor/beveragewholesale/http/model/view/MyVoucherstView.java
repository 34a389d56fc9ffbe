/*
 * Screen callbacks: receives the parsed MyVouchersModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.MyVouchersModel;

public interface MyVoucherstView {
    void voucherstSuccess(MyVouchersModel myVouchersModel);

    void hideLoading();
}
