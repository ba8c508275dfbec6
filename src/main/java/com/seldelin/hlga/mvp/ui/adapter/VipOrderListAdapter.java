/*
 * Shows a list of VIP orders on top of CustomRecyclerAdapter, which calls its create and bind
 * hooks. Each row takes its tag image, background and texts from the order's state and source.
 * Times from the order are read as seconds and formatted with MoneyUtils. The amount row is shown
 * only for states 1 and 3.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.VipOrderList;
import com.seldelin.hlga.util.MoneyUtils;

import org.jetbrains.annotations.NotNull;

/**
 * 会员订单列表
 *
 */
public class VipOrderListAdapter extends CustomRecyclerAdapter {

    //上下文
    private Context context;

    public VipOrderListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @NotNull
    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(@NotNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.list_item_vip_order_list, parent, false);
        ItemHolder itemHolder = new ItemHolder(inflate);
        return itemHolder;
    }

    @Override
    protected void onBindItem(int position, @NotNull RecyclerView.ViewHolder holder) {

        // The cast runs before the holder check, so every dataList element must be a VipOrder.
        VipOrderList.VipOrder order = (VipOrderList.VipOrder) dataList.get(position);
        if (holder instanceof ItemHolder) {
            bindOrder((ItemHolder) holder, order);
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindOrder(@NotNull ItemHolder holder, VipOrderList.VipOrder order) {

        // States 1 and 2 differ only in their tag and background. In both, source 1 shows "paid"
        // with no company, and any other source shows "issued" plus the company name. State 3 is
        // always "paid", and state 4 is always "issued" with the state-3 background.
        switch (order.getState()) {
            case 1: {
                holder.ivTag.setImageResource(R.mipmap.tag_vip_order_01);
                holder.rlContent.setBackgroundResource(R.mipmap.bg_vip_order_01);
                if (order.getSource() == 1) {
                    // The order time is in seconds, and multiplying by the long 1000L gives
                    // milliseconds without int overflow: 86400 becomes 86400000.
                    holder.tvDes.setText(MoneyUtils.formatDate("yyyy.MM.dd", order.getTime() * 1000L) + " 支付成功");
                    holder.tvCompany.setText("");
                } else {
                    holder.tvDes.setText(MoneyUtils.formatDate("yyyy.MM.dd", order.getTime() * 1000L) + " 发放成功");
                    holder.tvCompany.setText("发放企业：" + order.getCompanyName());
                }
                break;
            }
            case 2: {
                holder.ivTag.setImageResource(R.mipmap.tag_vip_order_02);
                holder.rlContent.setBackgroundResource(R.mipmap.bg_vip_order_02);
                if (order.getSource() == 1) {
                    holder.tvDes.setText(MoneyUtils.formatDate("yyyy.MM.dd", order.getTime() * 1000L) + " 支付成功");
                    holder.tvCompany.setText("");
                } else {
                    holder.tvDes.setText(MoneyUtils.formatDate("yyyy.MM.dd", order.getTime() * 1000L) + " 发放成功");
                    holder.tvCompany.setText("发放企业：" + order.getCompanyName());
                }
                break;
            }
            case 3: {
                holder.ivTag.setImageResource(R.mipmap.tag_vip_order_03);
                holder.rlContent.setBackgroundResource(R.mipmap.bg_vip_order_03);
                holder.tvDes.setText(MoneyUtils.formatDate("yyyy.MM.dd", order.getTime() * 1000L) + " 支付成功");
                holder.tvCompany.setText("");
                break;
            }
            case 4:{
                holder.ivTag.setImageResource(R.mipmap.tag_vip_order_04);
                holder.rlContent.setBackgroundResource(R.mipmap.bg_vip_order_03);
                holder.tvDes.setText(MoneyUtils.formatDate("yyyy.MM.dd", order.getTime() * 1000L) + " 发放成功");
                holder.tvCompany.setText("发放企业：" + order.getCompanyName());
                break;
            }
            // For a state outside 1 to 4, the tag, background, description and company are left as
            // a recycled holder last had them.
            default:
        }

        if(order.getState() == 1 || order.getState() == 3){
            holder.llAmount.setVisibility(View.VISIBLE);
            // The amount is divided by 100f to turn cents into units before formatting: 1990
            // becomes 19.9.
            holder.tvAmount.setText(MoneyUtils.formatAmount(order.getAmount() / 100f));
        }else {
            holder.llAmount.setVisibility(View.GONE);
        }
        //过期时间
        if(order.getState() == 4){
            // Only state 4 shows a single expiry time with seconds. Every other state shows a
            // start-to-end validity range to the minute.
            holder.tvDate.setText("失效时间：" + MoneyUtils.formatDate("yyyy.MM.dd HH:mm:ss", order.getEndTime() * 1000L));
        }else {
            holder.tvDate.setText("有效期：" + MoneyUtils.formatDate("yyyy.MM.dd HH:mm", order.getStartTime() * 1000L) +
                    " - " + MoneyUtils.formatDate("yyyy.MM.dd HH:mm", order.getEndTime() * 1000L));
        }

        //订单标题
        holder.tvTitle.setText(order.getVipProductName());
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_content)
        RelativeLayout rlContent;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_tag)
        ImageView ivTag;
        @BindView(R.id.ll_amount)
        LinearLayout llAmount;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_des)
        TextView tvDes;
        @BindView(R.id.tv_company)
        TextView tvCompany;
        @BindView(R.id.tv_date)
        TextView tvDate;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
