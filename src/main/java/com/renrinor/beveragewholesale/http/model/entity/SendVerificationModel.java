package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of user/send-sms.
 */
public class SendVerificationModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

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
