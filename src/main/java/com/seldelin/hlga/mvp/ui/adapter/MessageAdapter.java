/*
 * Binds message rows and handles taps in two modes. Outside edit mode a row shows its time on the
 * right, and a tap goes to the item-click listener. In edit mode the right column shows a tick
 * mark read from the select list, and a tap flips that list's entry, redraws the row and tells the
 * select-change listener. The select list belongs to the caller and is indexed like the items; the
 * adapter writes into it but never resizes it.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;

import com.seldelin.hlga.mvp.bean.Message;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Messages: title, text and time, unread ones bold. In edit mode a tap ticks the row in the
 * select list shared with the screen instead of opening it; once all pages are in, the last row
 * says so.
 */
public class MessageAdapter extends RowAdapter<Message> {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnSelectChangeListener {
        void onSelectChanged();
    }

    private boolean editMode;
    private boolean allData;
    private List<Boolean> selectList;
    private OnItemClickListener itemClickListener;
    private OnSelectChangeListener selectChangeListener;

    public MessageAdapter(Context context) {
        super(context);
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    public void setSelectList(List<Boolean> selectList) {
        // No refresh happens here, so the marks redraw on the next bind.
        this.selectList = selectList;
    }

    public boolean getAllData() {
        return allData;
    }

    public void setAllData(boolean allData) {
        this.allData = allData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnSelectChangeListener(OnSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    private boolean selected(int position) {
        // A null list, a position past its end and a null entry all count as unselected.
        return selectList != null && position < selectList.size() && Boolean.TRUE.equals(selectList.get(position));
    }

    @Override
    protected void bind(RowHolder holder, Message item, int position) {
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(item.getCreateTime()));
        String mark = editMode ? (selected(position) ? "\u2611" : "\u2610") : null;
        // Example: with 10 messages and allData set, only the row at position 9 gets "没有更多了" added
        // under its content.
        String desc = allData && position == data.size() - 1 ? item.getContent() + "\n没有更多了" : item.getContent();
        holder.bind(null, item.getTitle(), desc, editMode ? mark : time);
        // Set on every bind, not only for unread rows, so a recycled view does not stay bold.
        holder.title.getPaint().setFakeBoldText(item.getReadState() == 0);
        // The position is read at tap time, since the row may have moved after it was bound.
        holder.itemView.setOnClickListener(v -> onRowClick(holder.getAdapterPosition()));
    }

    private void onRowClick(int position) {
        // NO_POSITION (-1) means the row is no longer in the list.
        if (position < 0) {
            return;
        }
        // In edit mode, a position the select list does not cover falls through to the item-click
        // listener.
        if (editMode && selectList != null && position < selectList.size()) {
            selectList.set(position, !selected(position));
            // Only this row is redrawn.
            notifyItemChanged(position);
            if (selectChangeListener != null) {
                selectChangeListener.onSelectChanged();
            }
        } else if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
    }
}
