/*
 * Shows each message category by name, with its unread count on the right.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.MessageType;

/**
 * Message categories with their unread counts.
 */
public class MessageTypeAdapter extends RowAdapter<MessageType> {

    public MessageTypeAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bind(RowHolder holder, MessageType item, int position) {
        // A count of 0 or less passes null instead of a number.
        holder.bind(null, item.getTypeName(), null, item.getCounts() > 0 ? String.valueOf(item.getCounts()) : null);
    }
}
