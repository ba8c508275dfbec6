/*
 * Lists deduction records with an avatar, nickname, deducted points shown in red, and time. It
 * reads MerchantDetail.TransactEntity items from BaseRecyclerAdapter's dataList and inflates its
 * rows in onCreateItem.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.MerchantDetail;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;
import com.seldelin.hlga.widget.CircleImageView;

public class MerchantRecordAdapter extends BaseRecyclerAdapter {
    public MerchantRecordAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindItem(int position, RecyclerView.ViewHolder holder) {
        Holder myHolder = (Holder) holder;
        // Items in dataList must be TransactEntity, or this cast throws.
        MerchantDetail.TransactEntity data = (MerchantDetail.TransactEntity) dataList.get(position);
        // Glide is given the application context from App rather than the adapter's context, and
        // the default head image is shown while loading and when loading fails.
        Glide.with(App.getContext()).load(data.getHead_portrait())
                .placeholder(R.mipmap.icon_head_pic)
                .error(R.mipmap.icon_head_pic)
                .into(myHolder.ivAvatar);
        myHolder.tvName.setText(data.getNickname());
        // A minus sign and a fixed unit label surround the deduction; for example, a deduction of
        // 50 shows as "-50" followed by the label.
        myHolder.tvNum.setText("-" + data.getDeduction_integral() + "积分");
        // The red color comes from the adapter's context and is set on every bind, so every row
        // shows it.
        myHolder.tvNum.setTextColor(context.getResources().getColor(R.color.china_red));
        myHolder.tvTime.setText(data.getTime());
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        // Inflates with the application context from App, not the adapter's context.
        View root = LayoutInflater.from(App.getContext()).inflate(R.layout.list_item_mer_record, parent, false);
        return new Holder(root);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }


}
