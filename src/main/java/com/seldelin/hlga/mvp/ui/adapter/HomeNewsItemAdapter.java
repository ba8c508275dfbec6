/*
 * Shows news rows with an image, a title and content rendered from HTML markup. It reads items
 * from BaseRecyclerAdapter's dataList. A tap on a row is passed to an optional
 * NewsItemClickListener together with the row's position and item.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.text.Html;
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
import com.seldelin.hlga.mvp.bean.HomeNewsItem;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;

public class HomeNewsItemAdapter extends BaseRecyclerAdapter {

    /**
     * Stays null until setOnItemClickListener is called; while it is null, taps are ignored.
     */
    private NewsItemClickListener itemClickListener;

    public HomeNewsItemAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Passes the position and item on to the listener; the tapped view is not forwarded.
     */
    private void dispatchItemClick(int position, HomeNewsItem data, View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, data);
        }
    }

    @Override
    protected void onBindItem(int position, final RecyclerView.ViewHolder holder) {
        Holder selectHolder = (Holder) holder;
        // dataList elements must be HomeNewsItem, or this cast throws.
        final HomeNewsItem data = (HomeNewsItem) dataList.get(position);
        // The text is parsed as HTML so that markup shows as styled text rather than as literal
        // tags; the content line does the same.
        selectHolder.tvTitle.setText(Html.fromHtml(data.getTitle()));
        selectHolder.tvContent.setText(Html.fromHtml(data.getContent()));
        Glide.with(context).load(data.getImg())
                .placeholder(R.mipmap.ic_img_load)
                .error(R.mipmap.ic_img_load)
                .into(selectHolder.ivIcon);
        // The position is captured at bind time and given to the listener as it was then.
        selectHolder.itemView.setOnClickListener(v -> {
            dispatchItemClick(position, data, v);
        });
    }

    /**
     * Replaces any earlier listener; passing null turns tap handling off.
     */
    public void setOnItemClickListener(NewsItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    protected RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_home_news, parent, false);
        return new Holder(root);
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_view)
        ImageView ivIcon;
        @BindView(R.id.title_view)
        TextView tvTitle;
        @BindView(R.id.content_view)
        TextView tvContent;


        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }


    /**
     * Receives the row position and item of a tapped news row.
     */
    public interface NewsItemClickListener {
        void onItemClick(int position, HomeNewsItem data);
    }

}
