package com.renrinor.beveragewholesale.entity;

/**
 * One goods row of the home page and of the goods list (img_path is relative to the image base).
 */
public class CommodityModel {
    private String gid;
    private String goods_name;
    private String img_path;
    private String total_stock;
    private String price;

    public String getGid() {
        return gid;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getImg_path() {
        return img_path;
    }

    public String getTotal_stock() {
        return total_stock;
    }

    public String getPrice() {
        return price;
    }
}
