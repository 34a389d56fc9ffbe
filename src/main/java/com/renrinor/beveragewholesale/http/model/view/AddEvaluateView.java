/*
 * Screen callbacks: receives the parsed AddEvaluateModel result and a signal to hide loading.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.AddEvaluateModel;

public interface AddEvaluateView {
    void addEvaluateSuccess(AddEvaluateModel evaluateModel);
    void hideLoading();
}
