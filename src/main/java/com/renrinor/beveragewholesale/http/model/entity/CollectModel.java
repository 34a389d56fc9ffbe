/*
 * Holds one page of the user/my-collect answer: totalPage and a list of entries, each with a gid
 * and a nested GoodsBean carrying what a row shows. Every field is read-only here and keeps the
 * form the server sent.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of user/my-collect: one page of collected goods.
 */
public class CollectModel extends SingeBaseModel {
    /**
     * Stays null when the answer carries no data, so callers check it before paging.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A page of collected goods.
     */
    public static class DataBean {
        /**
         * An int that is 0 when the answer omits it, which a paging caller would read as no pages
         * at all.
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
         * One collected goods.
         */
        public static class ModelsBean {
            private String gid;
            /**
             * The gid sits on the entry itself while the goods details are nested, so a row can
             * still link to the goods even if goods is null.
             */
            private GoodsBean goods;

            public String getGid() {
                return gid;
            }

            public GoodsBean getGoods() {
                return goods;
            }

            /**
             * The goods shown in the row.
             */
            public static class GoodsBean {
                private String img_path;
                private String goods_name;
                /**
                 * Stock and price stay strings as received and must be parsed before any
                 * comparison or arithmetic.
                 */
                private String total_stock;
                private String price;

                public String getImg_path() {
                    return img_path;
                }

                public String getGoods_name() {
                    return goods_name;
                }

                public String getTotal_stock() {
                    return total_stock;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
