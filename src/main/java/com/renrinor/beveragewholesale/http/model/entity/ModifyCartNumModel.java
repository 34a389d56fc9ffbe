package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/modify-cart-num: the changed line and the new total.
 */
public class ModifyCartNumModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The new total and the changed line.
     */
    public static class DataBean {
        private String total_price_str;
        private CartBean cart;

        public String getTotal_price_str() {
            return total_price_str;
        }

        public CartBean getCart() {
            return cart;
        }

        /**
         * The changed cart line.
         */
        public static class CartBean {
            private String num;

            public String getNum() {
                return num;
            }
        }
    }
}
