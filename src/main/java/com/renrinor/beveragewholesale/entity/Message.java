/*
 * Holds one message row, filled by MessageDB.query and written by MessageDB.saveMessage with
 * getters and setters. mid is the messages primary key, so two Messages with the same mid replace
 * each other when stored.
 */
package com.renrinor.beveragewholesale.entity;

/**
 * A push or synced message: type 1 system, 2 order; created_at in unix seconds.
 */
public class Message {

    /**
     * Primary key of the messages table, and the value deleteMessage matches on.
     */
    private int mid;
    private String title;
    private String content;
    private int type;
    /**
     * Held as a long of seconds; MenuSystemAdapter turns it into a decimal string for
     * Tools.SubTime3.
     */
    private long created_at;

    public int getMid() {
        return mid;
    }

    public void setMid(int mid) {
        this.mid = mid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }
}
