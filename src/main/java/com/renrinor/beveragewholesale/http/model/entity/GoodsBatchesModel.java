/*
 * Holds the goods/goods-batches answer as a list of batches, each with an id, a name, a string
 * stock and a local checked flag. Unlike the goods-type items, these are not Serializable.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of goods/goods-batches: the batches of a goods.
 */
public class GoodsBatchesModel extends SingeBaseModel {
    /**
     * Stays null when the answer carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A batch; checked is local only.
     */
    public static class DataBean {
        private String bid;
        private String name;
        private String stock;
        /**
         * Not sent by the server, so it is false after parsing until a screen marks the chosen
         * batch.
         */
        private boolean checked;

        public String getBid() {
            return bid;
        }

        public String getName() {
            return name;
        }

        public String getStock() {
            return stock;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
