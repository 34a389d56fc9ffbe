/*
 * Holds one page of the order/my-orders answer: totalPage and a list of orders, each with its
 * number, time, count, price, status and goods lines. Everything is read-only and kept in the form
 * the server sent.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of order/my-orders: one page of orders.
 */
public class MyOrderModel extends SingeBaseModel {
    /**
     * Stays null when the answer carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A page of orders.
     */
    public static class DataBean {
        /**
         * An int that is 0 when omitted, so a paging caller would see no pages.
         */
        private int totalPage;
        private List<ModelsBean> models;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        /**
         * An order; status 1 in progress, 2 done, 3 evaluated.
         */
        public static class ModelsBean {
            /**
             * order_id and order_sn are separate fields, an id and a serial number, each kept as a
             * string.
             */
            private String order_id;
            private String order_sn;
            private String created_at;
            /**
             * goods_num comes from the server as a string and is kept separate from orderInfo, so
             * the shown count need not be worked out from the lines.
             */
            private String goods_num;
            private String order_price;
            /**
             * Only 1, 2 and 3 are described; any other value matches none of those states.
             */
            private int status;
            /**
             * Stays null when the order arrives without lines.
             */
            private List<OrderInfoBean> orderInfo;

            public String getOrder_id() {
                return order_id;
            }

            public String getOrder_sn() {
                return order_sn;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getOrder_price() {
                return order_price;
            }

            public int getStatus() {
                return status;
            }

            public List<OrderInfoBean> getOrderInfo() {
                return orderInfo;
            }

            /**
             * A goods line of the order.
             */
            public static class OrderInfoBean {
                /**
                 * Each line carries a name, a thumbnail path, a property tag text and a price, all
                 * as strings for display.
                 */
                private String goods_name;
                private String goods_thumb;
                private String propertyTags;
                private String price;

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
            }
        }
    }
}
