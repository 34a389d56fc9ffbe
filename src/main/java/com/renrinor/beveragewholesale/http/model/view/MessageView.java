/*
 * Screen callback that only receives a MessageM result; it has no loading signal.
 */
package com.renrinor.beveragewholesale.http.model.view;

import com.renrinor.beveragewholesale.http.model.entity.MessageM;

public interface MessageView {
    void getSyncMessage(MessageM messageM);
}
