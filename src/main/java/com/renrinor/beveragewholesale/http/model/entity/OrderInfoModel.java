/*
 * Carries one order's details: its header fields (number, time, note, count, pickup mode, address,
 * status, price) and a list of goods lines. The goods lines alone implement Serializable and have
 * setters, for score and content, which carry the buyer's evaluation. The rest of the order stays
 * read-only. Since most values are strings, callers parse them before doing any arithmetic.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of order/order-info: the details of an order.
 */
public class OrderInfoModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * An order; pick_type 2 is delivery, status 1 unpaid, 2 done (can evaluate), 3 done.
     */
    public static class DataBean {
        private String order_sn;
        private String created_at;
        private String note;
        private String num;
        /**
         * Kept as an int so it can be compared directly with 2 for delivery; no other value is
         * named.
         */
        private int pick_type;
        private String address_member;
        private String address_mobile;
        private String address_str;
        /**
         * Only 2 permits an evaluation, so a check for a finished order has to accept both 2 and
         * 3.
         */
        private int status;
        private String order_price;
        /**
         * Null when unset; the evaluation is written into these InfoBean objects in place through
         * their setters.
         */
        private List<InfoBean> info;

        public String getOrder_sn() {
            return order_sn;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getNote() {
            return note;
        }

        public String getNum() {
            return num;
        }

        public int getPick_type() {
            return pick_type;
        }

        public String getAddress_member() {
            return address_member;
        }

        public String getAddress_mobile() {
            return address_mobile;
        }

        public String getAddress_str() {
            return address_str;
        }

        public int getStatus() {
            return status;
        }

        public String getOrder_price() {
            return order_price;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        /**
         * A goods line of the order; score and content are filled locally for the evaluation.
         */
        public static class InfoBean implements Serializable {
            /**
             * A fixed version id keeps a serialized InfoBean readable for as long as its fields
             * stay compatible.
             */
            private static final long serialVersionUID = 1L;

            private String gid;
            private String goods_name;
            private String goods_thumb;
            private String propertyTags;
            private String price;
            /**
             * Starts with whatever the answer holds, null if absent, and setScore overwrites it
             * locally with the buyer's rating.
             */
            private String score;
            private String content;

            public String getGid() {
                return gid;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public String getPropertyTags() {
                return propertyTags;
            }

            public String getPrice() {
                return price;
            }

            public String getScore() {
                return score;
            }

            /**
             * One of the two setters in the whole model; content below works the same way for the
             * evaluation text.
             */
            public void setScore(String score) {
                this.score = score;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
