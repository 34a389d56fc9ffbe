/*
 * Holds the user's red packets, each with an id, an amount and a start time; the fields have
 * getters only and keep their values as strings, so any arithmetic needs parsing first.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of user/my-red-packages.
 */
public class MyRedPackagesModel extends SingeBaseModel {
    /**
     * Stays null unless set, and getData returns it as is, so a caller must handle null before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A red packet; effective_time in unix seconds.
     */
    public static class DataBean {
        private String rid;
        private String amount;
        private String effective_time;

        public String getRid() {
            return rid;
        }

        public String getAmount() {
            return amount;
        }

        public String getEffective_time() {
            return effective_time;
        }
    }
}
