package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.CommodityModel;

import java.util.List;

/**
 * Answer of goods/goods-lists: one page of goods.
 */
public class SearchListModel {
    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * A page of goods.
     */
    public static class DataBean {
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
