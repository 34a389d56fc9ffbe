package com.renrinor.beveragewholesale.http.model.entity;

/**
 * Answer of order/del-cart: the new total of the checked lines.
 */
public class DeleteCartModel extends SingeBaseModel {
    private DataBean data;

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
