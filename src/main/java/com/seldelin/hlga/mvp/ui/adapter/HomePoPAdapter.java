/*
 * Lists area names for a choice, marking the row whose name equals selectedArea with a check
 * image. A tap hands that row's area entity to an optional OnAreaClickListener. Items come from
 * BaseRecyclerAdapter's dataList and must be MerchantAreaEntity.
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
import com.seldelin.hlga.mvp.bean.HomeData;
import com.seldelin.hlga.widget.BaseRecyclerAdapter;

public class HomePoPAdapter extends BaseRecyclerAdapter {

    /**
     * Must stay non-null, because onBindItem calls equals on it.
     */
    private String selectedArea="";

    public HomePoPAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected void onBindItem(final int position, final RecyclerView.ViewHolder holder) {
        Holder selectHolder = (Holder) holder;
        final HomeData.MerchantAreaEntity data = (HomeData.MerchantAreaEntity) dataList.get(position);
        selectHolder.tvTitle.setText(data.getArea());
        selectHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // With no listener set, taps do nothing.
                 if (areaClickListener!=null){
                     areaClickListener.onAreaClick(data);
                 }
            }
        });
        // Rows match by exact area name text; for example, a selection of "A" flags only rows
        // whose area is "A". The else branch removes the image, which reused rows would otherwise
        // keep.
        if (selectedArea.equals(data.getArea())){
            selectHolder.ivFlag.setImageResource(R.mipmap.hone_pop_choice);
        }else{
            selectHolder.ivFlag.setImageDrawable(null);
        }
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItem(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(context).inflate(R.layout.list_item_home_pop, parent, false);
        return new Holder(root);
    }

    /**
     * Does not refresh rows, so the caller must notify the adapter for the flags to move; a null
     * argument would break onBindItem.
     */
    public void setSelectedArea(String selectedArea) {
        this.selectedArea = selectedArea;
    }

    class Holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_area)
        TextView tvTitle;
        @BindView(R.id.iv_flag)
        ImageView ivFlag;

        public Holder(View root) {
            super(root);
            ButterKnife.bind(this, root);
        }
    }


    /**
     * Package-visible and null until setOnItemClickListener is called.
     */
    OnAreaClickListener areaClickListener;

    public void setOnItemClickListener(OnAreaClickListener listener) {
        this.areaClickListener = listener;
    }

    public interface OnAreaClickListener {
        void onAreaClick(HomeData.MerchantAreaEntity data);
    }

}
