/*
 * Holds the goods/get-type1 answer as a list of top-level types, each with a tid, a name and a
 * local checked flag. The items are Serializable, so they can be passed between screens.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of goods/get-type1: the top-level goods types.
 */
public class GetGoodsType1Model extends SingeBaseModel {
    /**
     * Stays null when the answer carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A top-level goods type; checked is local only.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String tid;
        private String name;
        /**
         * Not part of the answer, so it is false on every freshly parsed item; screens set it to
         * mark the selected type.
         */
        private boolean checked;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
