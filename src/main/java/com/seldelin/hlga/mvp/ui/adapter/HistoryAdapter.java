/*
 * Fills payment-history rows for a RecyclerView from LifeHistory items, adjusting the icon and
 * status wording to the bill type set through setPayType. onCreateItemHolder inflates
 * item_payment_record into a HistoryHolder. onBindViewHolder fills it and decides whether the row
 * shows a month heading by comparing it with the item just above.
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

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.payment.LifeHistory;
import com.seldelin.hlga.util.BitmapUtil;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;

/**
 * 描述：缴费记录
 */
public class HistoryAdapter extends BaseRecyclerAdapter {

    /**
     * Read on every bind, so setPayType should be called before rows are bound; the default 0
     * matches no icon branch and gets the bill-payment wording.
     */
    private int payType; //1电费 2燃气 4话费 6水费
    public HistoryAdapter(Context context) {
        super(context);
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    @Override
    protected void onBindViewHolder(final int position,  RecyclerView.ViewHolder holder) {
        HistoryHolder mHolder = (HistoryHolder)holder;
        LifeHistory historyBean = (LifeHistory) dataList.get(position);
        // An unknown type sets no icon, leaving whatever image the recycled row had.
        if (payType == 4) { //话费
            mHolder.ivFlag.setImageResource(R.mipmap.ic_list_phone);
        } else if (payType == 1) { //电费
            mHolder.ivFlag.setImageResource(R.mipmap.icon_payment_electric_red);
        } else if (payType == 2) { //燃气
            mHolder.ivFlag.setImageResource(R.mipmap.icon_payment_gas);
        } else if (payType == 6) { //水费
            mHolder.ivFlag.setImageResource(R.mipmap.icon_payment_water_red);
        }

        mHolder.tvType.setText(historyBean.getName());
        // Type 4 uses top-up wording and every other type bill-payment wording; statuses outside 1
        // to 3 leave tvFlag unchanged.
        if (historyBean.getStatus() == 1) { //充值中
            if (payType == 4) {
                mHolder.tvFlag.setText("充值中");
            } else {
                mHolder.tvFlag.setText("缴费中");
            }
        } else if (historyBean.getStatus() == 2) { //充值成功
            if (payType == 4) {
                mHolder.tvFlag.setText("充值成功");
            } else {
                mHolder.tvFlag.setText("缴费成功");
            }
        } else if (historyBean.getStatus() == 3) { //充值失败
            if (payType == 4) {
                mHolder.tvFlag.setText("充值失败");
            } else {
                mHolder.tvFlag.setText("缴费失败");
            }
        }
        mHolder.tvTitle.setText(historyBean.getCardNum());
        mHolder.tvDate.setText(DateUtil.formatTime(historyBean.getTime()));
        // Money is in hundredths and always shown with a plus sign: 5000 becomes 50.0f before
        // formatMoney, then 元 is appended.
        mHolder.tvAmount.setText("+" + BitmapUtil.formatMoney(historyBean.getMoney() / 100f)+"元");
        // 缴费记录月份显示
        if (position != 0){
            // The heading shows only when this item's month differs from the previous item's, so
            // rows group by month only if dataList is ordered by time; if formatMonth gives 5, 5,
            // 4 for three rows, headings appear on rows 0 and 2.
            LifeHistory lastRecord = (LifeHistory)getDataList().get(position-1);
            String month = DateUtil.formatMonth(historyBean.getTime());
            if (month.equals(DateUtil.formatMonth(lastRecord.getTime()))){
                mHolder.tvMonth.setVisibility(View.GONE);
            } else {
                mHolder.tvMonth.setVisibility(View.VISIBLE);
                mHolder.tvMonth.setText(month+"月");
            }
        } else {
            // The first row has nothing above it, so it always shows its month heading.
            String month = DateUtil.formatMonth(historyBean.getTime());
            mHolder.tvMonth.setVisibility(View.VISIBLE);
            mHolder.tvMonth.setText(month+"月");
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_payment_record, parent, false);
        return new HistoryHolder(view);
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_flag)
        ImageView ivFlag;
        @BindView(R.id.tv_flag)
        TextView tvFlag;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_amount)
        TextView tvAmount;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_month)
        TextView tvMonth;

        /**
         * Views are bound here, once per holder, so onBindViewHolder only reassigns content.
         */
        public HistoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
