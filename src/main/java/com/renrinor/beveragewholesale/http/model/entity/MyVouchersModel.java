/*
 * Holds the user's vouchers, each with an id, a title, a discount, a threshold and a start time,
 * as getter-only strings added to the status and msg that every answer carries.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of user/my-vouchers.
 */
public class MyVouchersModel extends SingeBaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A voucher: dec_money off from full_money on; effective_time in unix seconds.
     */
    public static class DataBean {
        private String id;
        private String title;
        /**
         * Discount as text; for example, dec_money "5" with full_money "50" reads as 5 off once an
         * order reaches 50.
         */
        private String dec_money;
        private String full_money;
        /**
         * Unix seconds as text, so after parsing it must be multiplied by 1000 before it is used
         * as Java milliseconds.
         */
        private String effective_time;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDec_money() {
            return dec_money;
        }

        public String getFull_money() {
            return full_money;
        }

        public String getEffective_time() {
            return effective_time;
        }
    }
}
