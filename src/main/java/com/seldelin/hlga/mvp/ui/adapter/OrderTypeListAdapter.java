/*
 * Shows a list of OrderList entries, each row with an icon and a title, and tapping the title
 * opens WebActivity with the entry's go_url. createHolder inflates a row and binds its views
 * through ButterKnife. onBindViewHolder then fills that row from the data list and context kept by
 * BaseRecyclerAdapter, which both methods read.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.OrderList;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;

public class OrderTypeListAdapter extends BaseRecyclerAdapter<OrderList>{

    public OrderTypeListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(int i, RecyclerView.ViewHolder viewHolder) {
        HistoryHolder holder = (HistoryHolder) viewHolder;
        final OrderList openHistoryInfo = data.get(i);
        // Loads the image asynchronously with a 200 ms cross-fade. Glide drops an earlier request
        // on the same recycled ImageView when a new one targets it.
        Glide.with(context).load(openHistoryInfo.getImg()).transition(DrawableTransitionOptions.withCrossFade(200)).into(holder.ivFlag);
        // The listener goes on the title only, not the whole row. A new listener is set on each
        // bind, so it always captures the entry now at this position.
        holder.tvFlag.setOnClickListener(v -> {
            openWebUrl(openHistoryInfo,v);
        });
        holder.tvFlag.setText(openHistoryInfo.getChannelName());
    }
    private void openWebUrl(OrderList orderList,View v) {
        ActivityUtil.startActivityWithUrl(context, WebActivity.class, orderList.getGo_url());
    }
    @Override
    protected RecyclerView.ViewHolder createHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false, so the parent only supplies layout params and RecyclerView
        // attaches the view itself.
        View view = LayoutInflater.from(context)
                .inflate(R.layout.list_item_order_list, viewGroup, false);
        return new OrderTypeListAdapter.HistoryHolder(view);
    }
    /**
     * The two fields are filled by ButterKnife.bind in the constructor, matched by the iv_icon and
     * tv_title ids in list_item_order_list.
     */
    class HistoryHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView ivFlag;
        @BindView(R.id.tv_title)
        TextView tvFlag;

        public HistoryHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
