/*
 * Lists merchants with a picture, name and address line. It reads dataList and context from
 * BaseRecyclerAdapter, building rows in onCreateItem and filling them in onBindItem. Tapping a row
 * starts MerchantDetailActivity with the merchant's id and name as extras.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.HomeData;
import com.seldelin.hlga.mvp.ui.activity.MerchantDetailActivity;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;
import com.seldelin.hlga.widget.ShapeImageView;

public class HomeItemAdapter extends BaseRecyclerAdapter {

    public HomeItemAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindItem(int position, final RecyclerView.ViewHolder holder) {
        Holder selectHolder = (Holder) holder;
        // Every element of dataList must be a MerchantsEntity, or this cast throws.
        final HomeData.MerchantsEntity data = (HomeData.MerchantsEntity) dataList.get(position);
        // The default icon is used both while the picture loads and if loading fails.
        Glide.with(context).load(data.getImg())
                .placeholder(R.mipmap.specification_icon_default)
                .error(R.mipmap.specification_icon_default)
                .into(selectHolder.ivPic);
        // The distance is appended to the address in parentheses; for example, address "X" and
        // distance "1.2km" give "X (1.2km)".
        selectHolder.tvAddress.setText(data.getAddress() + " (" + data.getDistance() + ")");
        selectHolder.tvTitle.setText(data.getMerchant_name());
        // The distance view is blanked because the distance already appears in the address line;
        // this also clears text left from a reused row.
        selectHolder.tvDistance.setText("");
        selectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras are passed under the keys merId and merName, so any change to these
                // keys must be matched where the detail screen reads them.
                Intent intent = new Intent(context, MerchantDetailActivity.class);
                intent.putExtra("merId", data.getMerchant_id());
                intent.putExtra("merName", data.getMerchant_name());
                context.startActivity(intent);
            }
        });
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_home_lst, parent, false);
        return new Holder(root);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only delegates to the base class and adds no behaviour.
        return super.onCreateViewHolder(parent, viewType);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_pic)
        ShapeImageView ivPic;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_distance)
        TextView tvDistance;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }


}
