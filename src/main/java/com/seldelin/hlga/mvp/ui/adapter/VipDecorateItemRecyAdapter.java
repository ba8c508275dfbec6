/*
 * Lists decorated VIP items by overriding CustomRecyclerAdapter's create and bind hooks. Each row
 * inflates a layout holding one VipDecorateItemView. A row is bound by passing the view the
 * activity and then the item from the base class's dataList.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.decoration.DecorateVipItem;
import com.seldelin.hlga.widget.VipDecorateItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 装饰过的魔法移植
 */
public class VipDecorateItemRecyAdapter extends CustomRecyclerAdapter {

    private FragmentActivity activity;

    public VipDecorateItemRecyAdapter(FragmentActivity activity) {
        super(activity);
        this.activity = activity;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent gives the row its LayoutParams, while attachToRoot is false
        // so RecyclerView can add the row itself.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.item_vip_center_list, parent, false);
        return new ItemHolder(inflate);
    }


    @Override
    protected void onBindItem(int position, RecyclerView.ViewHolder holder) {
        // The cast runs before the holder check, so a dataList element that is not a
        // DecorateVipItem throws ClassCastException here.
        DecorateVipItem item = (DecorateVipItem) dataList.get(position);
        if (holder instanceof ItemHolder) {
            bindItem((ItemHolder) holder, item);
        }
    }

    private void bindItem(@NotNull ItemHolder holder, DecorateVipItem item) {

        holder.vipDecorateItemView.setActivity(activity);
        holder.vipDecorateItemView.setData(item);

    }

    class ItemHolder extends RecyclerView.ViewHolder {

        //领取会员首页魔法移植view
        @BindView(R.id.home_magic_view)
        VipDecorateItemView vipDecorateItemView;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
