/*
 * Holds the user/my-address answer as a list of delivery addresses with contact, region ids,
 * street, text forms and a default flag. The items are Serializable, so an address can be passed
 * to another screen as it is.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of user/my-address: the delivery addresses.
 */
public class MyAddressListModel extends SingeBaseModel {
    /**
     * Stays null when the answer carries no list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * A delivery address; province, city and town are region ids.
     */
    public static class DataBean implements Serializable {
        /**
         * A fixed serialVersionUID keeps passed addresses readable across builds with compatible
         * fields.
         */
        private static final long serialVersionUID = 1L;

        private String address_id;
        private String uname;
        private String mobile;
        /**
         * Province, city and town hold region ids as strings, so showing them as names needs a
         * lookup.
         */
        private String province;
        private String city;
        private String town;
        private String street;
        private String address_frontend;
        private String address_str;
        /**
         * An int flag that is 0 when the answer omits it.
         */
        private int is_default;

        public String getAddress_id() {
            return address_id;
        }

        public String getUname() {
            return uname;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getTown() {
            return town;
        }

        public String getStreet() {
            return street;
        }

        public String getAddress_frontend() {
            return address_frontend;
        }

        public String getAddress_str() {
            return address_str;
        }

        public int getIs_default() {
            return is_default;
        }
    }
}
