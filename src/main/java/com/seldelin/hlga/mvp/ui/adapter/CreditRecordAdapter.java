/*
 * Fills credit-card repayment rows for a RecyclerView from CreditRecord items in the inherited
 * dataList. onCreateItemHolder inflates item_credit_record into a HistoryHolder. onBindViewHolder
 * writes the bank name, card tail, status, payee, date, amount and fee.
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

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.CreditRecord;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;

/**
 * 描述：信用卡还款记录
 */

public class CreditRecordAdapter extends BaseRecyclerAdapter {
    public CreditRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected void onBindViewHolder(final int position,  RecyclerView.ViewHolder holder) {
        HistoryHolder mHolder = (HistoryHolder) holder;
        // The cast assumes every item in dataList is a CreditRecord; any other type fails with
        // ClassCastException.
        CreditRecord listBean = (CreditRecord) dataList.get(position);

        mHolder.tvType.setText(listBean.getBankName());
        // The card number field is wrapped as a tail label, e.g. 1234 shows as (尾号1234).
        mHolder.tvNum.setText("(尾号" + listBean.getBankCardNo() + ")");
        // States 1 to 3 share the in-progress text, 4 means done and 5 failed, each with its own
        // color; other values leave tvFlag as the reused row had it.
        if (listBean.getState() == 1 || listBean.getState() == 2 || listBean.getState() == 3) {
            mHolder.tvFlag.setText("还款中...");
            mHolder.tvFlag.setTextColor(context.getResources().getColor(R.color.text_content));
        } else if (listBean.getState() == 4) {
            mHolder.tvFlag.setText("还款完成");
            mHolder.tvFlag.setTextColor(context.getResources().getColor(R.color.text_title));
        } else if (listBean.getState() == 5) {
            mHolder.tvFlag.setText("还款失败");
            mHolder.tvFlag.setTextColor(context.getResources().getColor(R.color.home_txt_price_color));
        }
        mHolder.tvDate.setText(DateUtil.formatDate(listBean.getCreateTime()));
        // The payee name goes into the title view, while the bank name went into tvType.
        mHolder.tvTitle.setText(listBean.getPayeeUser());
        // Amount and fee are stored in hundredths: 9999 becomes 99.99f before formatMoney, and a
        // fee of 150 becomes 1.5f.
        mHolder.tvMoney.setText(BitmapUtil.formatMoney(listBean.getAmount() / 100f));
        mHolder.tvProfit.setText("手续费" + BitmapUtil.formatMoney(listBean.getProfitMoney() / 100f));
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_credit_record, parent, false);
        return new HistoryHolder(view);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_profit)
        TextView tvProfit;

        public HistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
