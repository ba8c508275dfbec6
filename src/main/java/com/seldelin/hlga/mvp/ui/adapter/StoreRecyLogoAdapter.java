/*
 * Fills every row with the same placeholder image, ignoring the row's data; the image is a VIP or
 * a standard loading icon chosen by UserStore.isVip(). Rows are inflated from list_item_shop_logo,
 * and their single ImageView is bound by ButterKnife in the holder.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.util.UserStore;

public class StoreRecyLogoAdapter extends CustomRecyclerAdapter {


    private FragmentActivity activity;

    /**
     * The constructor is protected and passes null to the parent adapter, so only subclasses or
     * code in this package can create one.
     */
    protected StoreRecyLogoAdapter() {
        super(null);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context rather than the stored activity.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_shop_logo, parent, false);
        return new ItemHolder(view);
    }

    @Override
    protected void onBindViewHolder(int position, RecyclerView.ViewHolder vh) {


        // The cast assumes every holder comes from onCreateItemHolder.
        ItemHolder holder = (ItemHolder) vh;

        /** 判断是否为VIP用户 */
        int logo;
        // VIP status is read on each bind, so a change appears only when a row is bound again.
        if (UserStore.isVip()) {
            logo = R.drawable.img_loading_icon_vip;
        } else {
            logo = R.drawable.img_loading_icon;
        }
        holder.ivShop.setImageDrawable(holder.itemView.getContext().getDrawable(logo));


    }

    class ItemHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.shop_iv)
        ImageView ivShop;

        public ItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }


}
