/*
 * Holds one page of a goods search: the total page count and that page's goods as CommodityModel
 * items.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.CommodityModel;

import java.util.List;

/**
 * Answer of goods/goods-lists: one page of goods.
 */
public class SearchListModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A page of goods.
     */
    public static class DataBean {
        /**
         * An int, so it defaults to 0 when unset, while models then stays null.
         */
        private int totalPage;
        private List<CommodityModel> models;

        public int getTotalPage() {
            return totalPage;
        }

        public List<CommodityModel> getModels() {
            return models;
        }
    }
}
