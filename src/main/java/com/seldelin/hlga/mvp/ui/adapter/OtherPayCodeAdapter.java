package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.seldelin.hlga.mvp.bean.decoration.PayCode;
import com.seldelin.hlga.mvp.bean.decoration.UserCenter;

/**
 * Other payment codes offered under the main one, the last may be "more"; the text takes the
 * page's tips colour. A tap reports the position and the item.
 */
public class OtherPayCodeAdapter extends RowAdapter<PayCode.PayConfigItem> {

    public interface OnItemClickListener {
        void onItemClick(int position, PayCode.PayConfigItem item);
    }

    private String tipsColor;
    private OnItemClickListener listener;

    public OtherPayCodeAdapter(Context context) {
        super(context);
    }

    public void setTipsColor(String tipsColor) {
        this.tipsColor = tipsColor;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void bind(RowHolder holder, PayCode.PayConfigItem item, int position) {
        UserCenter.Link link = item.getPayLink();
        String name = item.isMore() ? "更多" : link != null && !TextUtils.isEmpty(link.getValue()) ? link.getValue() : item.getPaySetType();
        holder.bind(null, name, null, null);
        if (!TextUtils.isEmpty(tipsColor)) {
            try {
                holder.title.setTextColor(Color.parseColor(tipsColor));
            } catch (IllegalArgumentException ignored) {
                // an unreadable colour keeps the default text colour
            }
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }
}
