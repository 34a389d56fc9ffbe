package com.renrinor.beveragewholesale.http.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of goods/get-child-type: the sub-types of a goods type.
 */
public class GetGoodsType2Model extends SingeBaseModel {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A goods sub-type; img is relative to the image base.
     */
    public static class DataBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String tid;
        private String name;
        private String img;

        public String getTid() {
            return tid;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
