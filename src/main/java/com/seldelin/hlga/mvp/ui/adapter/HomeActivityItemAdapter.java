/*
 * Shows a list of priced items in a RecyclerView: an image, current and struck-through original
 * price, sales count and title. setBeans stores the list and refreshes, and getItemCount reports
 * its size. onCreateViewHolder inflates one row layout, and SelectCompanyHolder binds its views.
 * onBindViewHolder fills each row from the item at that position and makes a tap open the item's
 * url in WebActivity. There is a single view type, so every holder is a SelectCompanyHolder.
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
import com.seldelin.hlga.mvp.bean.HomeItem;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.BitmapUtil;

import java.util.List;

public class HomeActivityItemAdapter extends RecyclerView.Adapter {


    /**
     * Null until setBeans is called, and the list shows no rows while it is null; the list is held
     * by reference, so changes made to it elsewhere only appear after another notify.
     */
    private List<HomeItem.ListBean> beans;

    private Context context;

    public HomeActivityItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null or empty url makes the tap do nothing; otherwise the web screen is started with the
     * url. The view argument is not used.
     */
    private void openItemUrl(HomeItem.ListBean data, View view) {
        if (!TextUtils.isEmpty(data.getUrl())) {
            ActivityUtil.startActivity(context, WebActivity.class, data.getUrl());
        }
    }

    /**
     * Replacing the list redraws every row, because notifyDataSetChanged is called rather than a
     * ranged notify.
     */
    public void setBeans(List<HomeItem.ListBean> beans) {
        this.beans = beans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return beans == null ? 0 : beans.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SelectCompanyHolder.
        SelectCompanyHolder selectHolder = (SelectCompanyHolder) holder;
        HomeItem.ListBean data = beans.get(position);
        // The same load icon is shown while loading and when loading fails, and a 200 ms
        // cross-fade is applied when the image arrives.
        Glide.with(context).load(data.getImg()).error(R.mipmap.ic_img_load)
                .placeholder(R.mipmap.ic_img_load).transition(DrawableTransitionOptions.withCrossFade(200)).into(selectHolder.ivIcon);
        // The raw price is divided by 100 before formatting, and a ¥ sign is put in front; the
        // original price on the next line is handled the same way.
        selectHolder.tvFactPrice.setText("¥" + BitmapUtil.formatPrice(data.getPrice() / 100));
        selectHolder.tvOrignPrice.setText("¥" + BitmapUtil.formatPrice(data.getDashPrice() / 100));
        // Paint.setFlags replaces the whole flag set, which also clears anti-aliasing, so the
        // following line must come after it to turn anti-aliasing back on.
        selectHolder.tvOrignPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        selectHolder.tvOrignPrice.getPaint().setAntiAlias(true);//抗锯齿
        // When both prices are equal, for example 1990 and 1990, only the current price shows.
        // Both branches set visibility because rows are reused and would otherwise keep the
        // previous item's state.
        if (data.getPrice() == data.getDashPrice()) {
            selectHolder.tvOrignPrice.setVisibility(View.GONE);
        } else {
            selectHolder.tvOrignPrice.setVisibility(View.VISIBLE);
        }
        // A zero count shows an empty text, not a zero. The explicit clear also wipes text left
        // over from a reused row.
        if (data.getSales()==0){
            selectHolder.tvSales.setText("");
        }else{
            selectHolder.tvSales.setText("已售"+data.getSales());
        }
        selectHolder.tvTitle.setText(data.getName());
        // A new listener is set on every bind, replacing the old one, so a reused row opens the
        // current item's url.
        selectHolder.itemView.setOnClickListener(v -> {
            openItemUrl(data, v);
        });

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing attachToRoot as false leaves it to the RecyclerView to add the row to the
        // parent.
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
