package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/check-cart: the new total of the checked lines.
 */
public class CheckCartModel {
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
     * The new total.
     */
    public static class DataBean {
        private String total_price_str;

        public String getTotal_price_str() {
            return total_price_str;
        }
    }
}
