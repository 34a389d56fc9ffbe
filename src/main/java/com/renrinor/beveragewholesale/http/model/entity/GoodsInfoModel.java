/*
 * Holds the goods/goods-info answer: a single goods with its price, stock, comment count, collect
 * flag, detail HTML, timestamps and banner pictures. Numbers arrive as strings apart from
 * is_collect, and image paths need the image base put in front before loading.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of goods/goods-info: the details of a goods.
 */
public class GoodsInfoModel extends SingeBaseModel {
    /**
     * Stays null when the answer carries no data.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A goods; times in unix seconds, image paths relative to the image base.
     */
    public static class DataBean {
        private String gid;
        private String goods_name;
        private String price;
        /**
         * Quantities stay strings, while a CartsBean line stores its least sold number as an int,
         * so a conversion is needed between the two.
         */
        private String least_sold_num;
        private String total_stock;
        private String comment_num;
        /**
         * An int flag that is 0 when the answer omits it.
         */
        private int is_collect;
        private String img_path;
        /**
         * HTML text; ProductDetailsFragment.initDetails accepts it and turns null into an empty
         * page.
         */
        private String detail;
        /**
         * Unix seconds in strings, the same form as the evaluation timestamps.
         */
        private String created_at;
        private String updated_at;
        /**
         * Stays null when the goods has no pictures; each path is relative to the image base.
         */
        private List<ThumbsBean> thumbs;

        public String getGid() {
            return gid;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getPrice() {
            return price;
        }

        public String getLeast_sold_num() {
            return least_sold_num;
        }

        public String getTotal_stock() {
            return total_stock;
        }

        public String getComment_num() {
            return comment_num;
        }

        public int getIs_collect() {
            return is_collect;
        }

        public String getImg_path() {
            return img_path;
        }

        public String getDetail() {
            return detail;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public List<ThumbsBean> getThumbs() {
            return thumbs;
        }

        /**
         * A picture of the goods banner, relative to the image base.
         */
        public static class ThumbsBean {
            private String img_path;

            public String getImg_path() {
                return img_path;
            }
        }
    }
}
