package com.renrinor.beveragewholesale.entity;

/**
 * One goods evaluation as sent to the server; the field names are the JSON names.
 */
public class Comment {

    private String score;
    private String comment;
    private String gid;

    public void setScore(String score) {
        this.score = score;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }
}
