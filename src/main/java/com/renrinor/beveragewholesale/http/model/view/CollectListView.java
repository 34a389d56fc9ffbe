/*
 * Screen callbacks: receives the parsed CollectModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.CollectModel;

public interface CollectListView {
    void addCollectListSuccess(CollectModel collectModel);
    void hideLoading();
}
