package com.renrinor.beveragewholesale.http.model.entity;

import com.renrinor.beveragewholesale.entity.CommodityModel;

import java.util.List;

/**
 * Answer of goods/home: banners, ads, goods types and goods of the home page.
 */
public class GoodsHomeModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The home page content.
     */
    public static class DataBean {
        private List<BannerBean> banner;
        private List<AdsBean> ads;
        private List<GoodsTypeBean> goods_type;
        private List<CommodityModel> goods;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<AdsBean> getAds() {
            return ads;
        }

        public List<GoodsTypeBean> getGoods_type() {
            return goods_type;
        }

        public List<CommodityModel> getGoods() {
            return goods;
        }

        /**
         * A brand banner: image at brand_base_path + "/" + brand_path; gids are the goods it lists.
         */
        public static class BannerBean {
            private String brand_path;
            private String brand_base_path;
            private String gids;

            public String getBrand_path() {
                return brand_path;
            }

            public String getBrand_base_path() {
                return brand_base_path;
            }

            public String getGids() {
                return gids;
            }
        }

        /**
         * An ad of the carousel: image img_path (relative to the image base), opening href.
         */
        public static class AdsBean {
            private String ads_title;
            private String href;
            private String img_path;

            public String getAds_title() {
                return ads_title;
            }

            public String getHref() {
                return href;
            }

            public String getImg_path() {
                return img_path;
            }
        }

        /**
         * A goods type tile: name and icon img_path (relative to the image base).
         */
        public static class GoodsTypeBean {
            private int tid;
            private String name;
            private String img_path;

            public int getTid() {
                return tid;
            }

            public String getName() {
                return name;
            }

            public String getImg_path() {
                return img_path;
            }
        }
    }
}
