/*
 * Shows today's recommended items in a RecyclerView: image, current and struck-through original
 * price, sales count and title. setBeans stores the list and refreshes, and getItemCount reports
 * its size. onCreateViewHolder inflates the row layout into a SelectCompanyHolder.
 * onBindViewHolder fills each row and sets a tap to open the item's url in WebActivity, and every
 * tap is also reported through Analytics.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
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
import com.seldelin.hlga.mvp.bean.HomeHeaderData;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.Analytics;
import com.seldelin.hlga.util.BitmapUtil;

import java.util.List;

public class HomeRecommendItemAdapter extends RecyclerView.Adapter {


    /**
     * Null until setBeans is called, and getItemCount returns 0 while it is null.
     */
    private List<HomeHeaderData.TodayRecommendBean.ListBeanX> beans;

    private Context context;

    public HomeRecommendItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty url opens nothing; the view argument is not used.
     */
    private void openItemUrl(HomeHeaderData.TodayRecommendBean.ListBeanX data, View view) {
        if (!TextUtils.isEmpty(data.getUrl())) {
            ActivityUtil.startActivity(context, WebActivity.class, data.getUrl());
        }
        // The event is logged on every tap, even when no screen is opened.
        Analytics.onEvent(context,"首页-今日推荐");
    }

    /**
     * Redraws every row through notifyDataSetChanged after replacing the list reference.
     */
    public void setBeans(List<HomeHeaderData.TodayRecommendBean.ListBeanX> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SelectCompanyHolder.
        SelectCompanyHolder selectHolder = (SelectCompanyHolder) holder;
        HomeHeaderData.TodayRecommendBean.ListBeanX data = beans.get(position);
        // No placeholder or error image is set here, only a 200 ms cross-fade.
        Glide.with(context).load(data.getImg()).transition(DrawableTransitionOptions.withCrossFade(200)).into(selectHolder.ivIcon);
        // Both prices are divided by 100 before formatting and get a ¥ sign in front.
        selectHolder.tvFactPrice.setText("¥" + BitmapUtil.formatPrice(data.getPrice() / 100));
        selectHolder.tvOrignPrice.setText("¥" + BitmapUtil.formatPrice(data.getDashPrice() / 100));
        // setFlags overwrites all paint flags, including anti-aliasing, so the following
        // setAntiAlias call must stay after it.
        selectHolder.tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        selectHolder.tvOrignPrice.getPaint().setAntiAlias(true);//抗锯齿
        // Equal prices, for example 500 and 500, hide the original price. Visibility is set in
        // both branches so a reused row does not keep the state of an earlier item.
        if (data.getPrice() == data.getDashPrice()) {
            selectHolder.tvOrignPrice.setVisibility(View.GONE);
        } else {
            selectHolder.tvOrignPrice.setVisibility(View.VISIBLE);
        }
        // A zero sales count clears the text, which also wipes the count left by a reused row.
        if (data.getSales()==0){
            selectHolder.tvSales.setText("");
        }else{
            selectHolder.tvSales.setText("已售"+data.getSales());
        }
        selectHolder.tvTitle.setText(data.getName());
        // Re-set on each bind, so a reused row acts on its current item.
        selectHolder.itemView.setOnClickListener(v -> {
            openItemUrl(data, v);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot as false, the RecyclerView attaches the row itself.
        View root = LayoutInflater.from(context).inflate(R.layout.item_home_recommend, parent, false);
        return new SelectCompanyHolder(root);
    }


    class SelectCompanyHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_icon)
        android.widget.ImageView ivIcon;
        @BindView(R.id.tv_orign_price)
        android.widget.TextView tvOrignPrice;
        @BindView(R.id.tv_fact_price)
        android.widget.TextView tvFactPrice;
        @BindView(R.id.tv_sales)
        TextView tvSales;
        public SelectCompanyHolder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }
}
