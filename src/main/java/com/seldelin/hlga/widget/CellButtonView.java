/*
 * Shows a sideways-scrolling single row of icon-and-title buttons built from HomeItemDat entries.
 * initAdapter must run first: it creates the adapter and routes its clicks to handleItemClick.
 * setData then copies the entries in, installs the layout manager and refreshes. A click sends a
 * logged-out user to login, and otherwise opens a native screen through JumpNative, using the
 * activity from setActivity, or a web page for http links.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.HomeItemDat;
import com.seldelin.hlga.mvp.bean.JumpNative;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.util.ActivityUtils;
import com.seldelin.hlga.util.LoginUtils;
import com.seldelin.hlga.widget.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CellButtonView extends RecyclerView {

    private Context context;
    /**
     * Activity that native jumps are launched from; only setActivity assigns it.
     */
    FragmentActivity activity;


    /**
     * Created by initAdapter; while it is still null, setData does nothing.
     */
    private CellButtonAdapter buttonAdapter;

    /**
     * Login is checked first, so a logged-out user always reaches LoginActivity whatever the item
     * holds. After that, a jump type listed in JumpNative.strings wins over the URL; only an href
     * starting with http opens WebActivity, and any other item is ignored.
     */
    private void handleItemClick(HomeItemDat huserLifeTypeDat) {
        if (!LoginUtils.isLogin()) {
            ActivityUtils.startActivity(context, LoginActivity.class);
        } else {

            if (JumpNative.strings.contains(huserLifeTypeDat.getJumpType())) {
                JumpNative.gotoNativeAct(activity, huserLifeTypeDat.getJumpType(), huserLifeTypeDat.getHrefUrl());
            } else if (huserLifeTypeDat.getHrefUrl().startsWith("http")) {
                ActivityUtils.startActivityWithUrl(App.getAppContext(), WebActivity.class, huserLifeTypeDat.getHrefUrl());
            }

        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * 设置数据源
     */

    public void setData(List<HomeItemDat> data) {
        // Data passed before initAdapter has run is dropped rather than kept for later.
        if(buttonAdapter != null) {
            // The adapter keeps its own copy of the caller's list, so only that copy is emptied
            // here.
            buttonAdapter.items.clear();
            buttonAdapter.items = new ArrayList<>(data);
            // Span count 1 with HORIZONTAL orientation puts every item in one row that scrolls
            // sideways; a new manager is installed on each call.
            LayoutManager layoutManager = new GridLayoutManager(context, 1, HORIZONTAL, false);
            setLayoutManager(layoutManager);
            buttonAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 初始化Adapter
     */

    public void initAdapter(){

        buttonAdapter = new CellButtonAdapter(context);

        buttonAdapter.setOnItemClickListener(dat -> {
            handleItemClick(dat);
        });

        setAdapter(buttonAdapter);

    }

    public CellButtonView(@NonNull Context context) {
        this(context, null);
    }

    public CellButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CellButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public static  class CellButtonAdapter extends Adapter {
        /**
         * Starts empty and is replaced by a fresh copy on each setData, so getItemCount is 0 until
         * then.
         */
        private List<HomeItemDat> items  =  new ArrayList<>();
        private Context context;
         OnItemClickListener listener;

        public CellButtonAdapter(Context context) {
            this.context = context;
        }

        /**
         * Reads the item from the current list at click time, at the position captured when the
         * row was bound; nothing happens while no listener is set.
         */
        private void dispatchClick(int position, View itemview){
            if(listener != null){
                listener.onItemClick(items.get(position));
            }
        }

        @NonNull
        @Override
        public CellButtonViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating against the parent without attaching gives the root RecyclerView layout
            // params, so getLayoutParams below returns a value.
            View view = LayoutInflater.from(context).inflate(R.layout.item_cell_button, viewGroup, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Fits five cells across the screen after a 20dp margin. On a 1080px screen where
            // dp2px(20) gives 60, each cell is (1080 - 60) / 5 = 204px wide, and integer division
            // drops any remainder.
            layoutParams.width = (ActivityUtils.getScreenWidth() - ActivityUtils.dp2px(20))/5;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            view.setLayoutParams(layoutParams);
            return new CellButtonViewHolder(view);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
            if (viewHolder instanceof CellButtonViewHolder) {
                CellButtonViewHolder holder = (CellButtonViewHolder) viewHolder;

                HomeItemDat item = items.get(i);
                // Only http(s) image URLs are loaded; any other value clears the icon view.
                if ((!TextUtils.isEmpty(item.getImgUrl())) && item.getImgUrl().startsWith("http")) {
                    Glide.with(context).load(item.getImgUrl()).into(holder.iconView);
                } else {
                    Glide.with(context).clear(holder.iconView);
                }
                // Prefixing an empty string turns a null name into the text "null" instead of
                // passing null to setText.
                holder.titleView.setText("" + item.getName());
                // The listener is reset on every bind, so a recycled view reports the item it now
                // shows.
                viewHolder.itemView.setOnClickListener(v -> dispatchClick(i,v));
            }
        }

        public void setOnItemClickListener(OnItemClickListener listener) {
            this.listener = listener;
        }

        public static class CellButtonViewHolder extends ViewHolder {
            private ImageView iconView;
            private TextView titleView;
            private View rootView;


            public CellButtonViewHolder(@NonNull View view) {
                super(view);
                rootView = view;
                iconView = view.findViewById(R.id.iv_icon);
                titleView = view.findViewById(R.id.tv_title_name);
            }

        }
    }

}
