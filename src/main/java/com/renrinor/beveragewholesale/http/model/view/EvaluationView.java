/*
 * Screen callbacks: receives the parsed EvaluationModel result and a signal to hide its loading
 * state.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.EvaluationModel;

public interface EvaluationView {
    void addEvaluationSuccess(EvaluationModel evaluationModel);
    void hideLoading();
}
