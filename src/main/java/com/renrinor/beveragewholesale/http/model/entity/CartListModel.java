/*
 * Holds the order/cart-list answer: data carries the totals and the list of CartsBean lines.
 * Prices, quantities and stock are kept as the strings received, so callers parse them before
 * doing any arithmetic. CartsBean has setters and is Serializable, so a line can also be built in
 * the app for buy-now and passed between screens in an Intent or Bundle.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of order/cart-list: the cart lines and the total of the checked ones.
 */
public class CartListModel extends SingeBaseModel {
    /**
     * Stays null when the answer has no data, so callers must check it before reading totals or
     * lines.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The cart.
     */
    public static class DataBean {
        /**
         * Both totals are kept as received. total_price_str is the form that the check-cart,
         * del-cart and modify-cart-num answers also return, so a screen can refresh the total from
         * any of them.
         */
        private String total_price;
        private String total_price_str;
        /**
         * Stays null unless the answer fills it, so an empty cart can come back as null as well as
         * an empty list.
         */
        private List<CartsBean> carts;

        public String getTotal_price() {
            return total_price;
        }

        public String getTotal_price_str() {
            return total_price_str;
        }

        public List<CartsBean> getCarts() {
            return carts;
        }

        /**
         * One cart line; also built locally for buy-now. checked is local only.
         */
        public static class CartsBean implements Serializable {
            /**
             * A fixed serialVersionUID keeps serialized lines readable across builds as long as
             * the field changes stay compatible.
             */
            private static final long serialVersionUID = 1L;

            /**
             * cid identifies the line in the server cart, while gid and batch_id name the goods
             * and its batch, the same values PlaceOrderController takes as cids or as gid and
             * batch_id.
             */
            private String cid;
            private String gid;
            private String batch_id;
            /**
             * A string quantity, the same form ModifyCartNumModel returns in its cart.num.
             */
            private String num;
            /**
             * is_check is the server's flag as an int, while checked is a separate local boolean
             * with only a setter here, so nothing in this class keeps the two in step.
             */
            private int is_check;
            private boolean checked;
            private String goods_name;
            private String goods_thumb;
            private String price;
            private String propertyTags;
            private String stock;
            /**
             * An int here, while goods-info sends least_sold_num as a string, so building a line
             * from goods info needs a conversion.
             */
            private int sold_least_num;
            private String created_at;
            private String updated_at;

            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getGid() {
                return gid;
            }

            public void setGid(String gid) {
                this.gid = gid;
            }

            public String getBatch_id() {
                return batch_id;
            }

            public void setBatch_id(String batch_id) {
                this.batch_id = batch_id;
            }

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public int getIs_check() {
                return is_check;
            }

            public void setIs_check(int is_check) {
                this.is_check = is_check;
            }

            public void setChecked(boolean checked) {
                this.checked = checked;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_thumb() {
                return goods_thumb;
            }

            public void setGoods_thumb(String goods_thumb) {
                this.goods_thumb = goods_thumb;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public String getPropertyTags() {
                return propertyTags;
            }

            public void setPropertyTags(String propertyTags) {
                this.propertyTags = propertyTags;
            }

            public String getStock() {
                return stock;
            }

            public int getSold_least_num() {
                return sold_least_num;
            }

            /**
             * created_at and updated_at have setters only and are not read back anywhere in this
             * class.
             */
            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public void setUpdated_at(String updated_at) {
                this.updated_at = updated_at;
            }
        }
    }
}
