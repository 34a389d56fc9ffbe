/*
 * Holds the buyer ranking: a bonus description and a list of ranked buyers, each with a nickname,
 * an avatar path and a total spent, all as strings.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of user/order-rank: the ranking of buyers.
 */
public class OrderRankModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The bonus text and the ranking, best first.
     */
    public static class DataBean {
        private String bonus_desc;
        /**
         * Ordered best first, so index 0 is the top buyer; null when unset.
         */
        private List<RankBean> rank;

        public String getBonus_desc() {
            return bonus_desc;
        }

        public List<RankBean> getRank() {
            return rank;
        }

        /**
         * A ranked buyer.
         */
        public static class RankBean {
            private String nickname;
            private String avatar_path;
            /**
             * Text, not a number, so it must be parsed before comparing, because string order puts
             * "9" after "10".
             */
            private String total_amount;

            public String getNickname() {
                return nickname;
            }

            public String getAvatar_path() {
                return avatar_path;
            }

            public String getTotal_amount() {
                return total_amount;
            }
        }
    }
}
