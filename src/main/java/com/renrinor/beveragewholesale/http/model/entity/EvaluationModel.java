/*
 * Holds the goods/get-comment answer: a page with totalPage and a list of evaluations.
 * EvaluationFragment clears its adapter and adds models on each successful answer and does not
 * read totalPage.
 */
package com.renrinor.beveragewholesale.http.model.entity;

import java.util.List;

/**
 * Answer of goods/get-comment: the evaluations of a goods.
 */
public class EvaluationModel extends SingeBaseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * A page of evaluations.
     */
    public static class DataBean {
        private int totalPage;
        /**
         * Stays null when the answer omits it, and a null list is handed to the adapter as it is.
         */
        private List<ModelsBean> models;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ModelsBean> getModels() {
            return models;
        }

        /**
         * One evaluation; created_at in unix seconds.
         */
        public static class ModelsBean {
            private String uname;
            private String uavatar;
            private String comment;
            /**
             * An int score that is 0 when the answer omits it.
             */
            private int score;
            /**
             * Unix seconds in a string, so showing it means parsing a long and multiplying by 1000
             * for Java milliseconds, e.g. "1500000000" becomes 1500000000000.
             */
            private String created_at;

            public String getUname() {
                return uname;
            }

            public String getUavatar() {
                return uavatar;
            }

            public String getComment() {
                return comment;
            }

            public int getScore() {
                return score;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
