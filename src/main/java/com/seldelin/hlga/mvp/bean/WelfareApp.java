/*
 * Describes one welfare app by id, name, balance and default channel id.
 */
package com.seldelin.hlga.mvp.bean;

public class WelfareApp {
    private int balance;
    private int defaultChannelId;
    private int id;
    private String name;

    public int getBalance() {
        return balance;
    }

    public int getDefaultChannelId() {
        return defaultChannelId;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * defaultChannelId and id are the only fields with setters, so callers can change these while
     * name and balance stay as read.
     */
    public void setDefaultChannelId(int defaultChannelId) {
        this.defaultChannelId = defaultChannelId;
    }

    public void setId(int id) {
        this.id = id;
    }
}
