package com.seldelin.hlga.mvp.bean;

import java.util.List;

/**
 * A list of messages, plus a separate hot-message count and one hot newest Message; these are null
 * or 0 when absent.
 */
public class Msg {
    private int hotMessageNum;
    private Message hotNewMessage;
    private List<Message> list;

    public int getHotMessageNum() {
        return hotMessageNum;
    }

    public Message getHotNewMessage() {
        return hotNewMessage;
    }

    public List<Message> getList() {
        return list;
    }
}
