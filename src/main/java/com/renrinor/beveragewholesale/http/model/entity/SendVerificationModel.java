/*
 * Holds the answer to a text-message request, with the sent code inside data.
 */
package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/send-sms.
 */
public class SendVerificationModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The code sent.
     */
    public static class DataBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
