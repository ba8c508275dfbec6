/*
 * Fills points-history rows for a RecyclerView from Bill.ListBean items held in the inherited
 * dataList. onCreateItemHolder inflates one row layout and wraps it in Holder, whose fields
 * ButterKnife binds. onBindViewHolder then sets the sign, color, amount, merchant icon, name and
 * time.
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
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.Bill;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;

public class BillRecordAdapter extends BaseRecyclerAdapter {

    public BillRecordAdapter(Context context) {
        super(context);
    }


    public void setFilter(int filter){ }

    @Override
    protected void onBindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        Holder historyHolder = (Holder)holder;
        Bill.ListBean historyBean = (Bill.ListBean) dataList.get(position);
        // Type 1 is shown as a gain with a plus sign, type 2 as a spend with a minus sign; any
        // other type leaves the amount text and color as the reused holder had them.
        if (historyBean.getTradeType() == 1) {
            historyHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.jf_record));
            // The amount is stored in hundredths: 1250 becomes 12.5f before formatMoney.
            historyHolder.tvAmount.setText("+"+BitmapUtil.formatMoney(historyBean.getAmount() / 100f) + "积分");
        }else if (historyBean.getTradeType() == 2){
            historyHolder.tvAmount.setTextColor(context.getResources().getColor(R.color.text_title));
            historyHolder.tvAmount.setText("-"+BitmapUtil.formatMoney(historyBean.getAmount() / 100f) + "积分");
        }
        Glide.with(context).load(historyBean.getUrl()).into(historyHolder.ivIcon);
        historyHolder.tvTitle.setText(historyBean.getMerchantName());
        historyHolder.tvDate.setText(DateUtil.formatDateTime(historyBean.getCreateTime()));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_integral_record, parent, false);
        return new Holder(view);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        public Holder(View view) {
            super(view);
            // Binding in the constructor means every holder has its views ready before
            // onBindViewHolder casts and fills it.
            ButterKnife.bind(this, view);
        }
    }
}
