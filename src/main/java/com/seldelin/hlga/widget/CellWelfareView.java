/*
 * Shows an optional title bar with a logo above a vertical grid of image tiles built from
 * HomeItemDat entries. init inflates the layout once and creates the adapter and spacing
 * decoration. setItems then installs a grid with the caller's span count, hands the list to the
 * adapter and attaches the click handler. setTitleAndLogo shows or hides the title bar, and
 * setActivity supplies the activity used for native jumps. A tile click leads to login for a
 * logged-out user, otherwise to a native screen through JumpNative or, for http links, to
 * WebActivity.
 */
package com.seldelin.hlga.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.seldelin.hlga.util.StringCheckUtils;
import com.seldelin.hlga.widget.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class CellWelfareView extends FrameLayout {
    FragmentActivity activity;
    private RecyclerView recyclerView;
    private WelfareAdapter adapter;
    private WelfareHeaderHolder headerHolder;
    private ImageView logoView;
    private RelativeLayout titleLayout;
    private TextView titleView;
    public CellWelfareView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    private void init(Context context, AttributeSet attributeSet) {
        // Passing this as the root attaches the inflated layout to the FrameLayout, so the
        // findViewById calls below search its children.
        View parentView = View.inflate(context, R.layout.view_cell_welfare_layout, this);
        titleLayout = parentView.findViewById(R.id.layout_title);
        titleView = parentView.findViewById(R.id.tv_title);
        recyclerView = parentView.findViewById(R.id.recycle_view);
        logoView = parentView.findViewById(R.id.iv_title_logo);
        headerHolder = new WelfareHeaderHolder(parentView);
        titleView.setText("");
        adapter = new WelfareAdapter();
        // Offsets are computed for two columns with 6px gaps and no outer edges, whatever span
        // count setItems later receives. The decoration is added only once in init, so repeated
        // setItems calls add no further offsets.
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, 6, false));

    }

    /**
     * 设置子项信息
     */

    public void setItems(List<HomeItemDat> items, int spanCount) {
        // A null list leaves the current grid and items untouched.
        if (items == null) {
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        adapter.updateItems(items);
        // spanCount sets the column count of the vertical grid, and a new manager is built on
        // every call.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setVisibility(VISIBLE);

        //子项点击监听
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(HomeItemDat homeItemDat) {
                if (!LoginUtils.isLogin()) {
                    ActivityUtils.startActivity(ActivityUtils.getContext(), LoginActivity.class);
                } else {

                    if (JumpNative.strings.contains(homeItemDat.getJumpType())) {
                        JumpNative.gotoNativeAct(activity, homeItemDat.getJumpType(), homeItemDat.getHrefUrl());
                    } else if (homeItemDat.getHrefUrl().startsWith("http")) {
                        ActivityUtils.startActivityWithUrl(App.getAppContext(), WebActivity.class, homeItemDat.getHrefUrl());
                    }

                }
            }
        });

        adapter.updateItems(items);
    }

    /**
     * 设置title 与logo
     */
    public void setTitleAndLogo(String title, String iconUrl) {
        // Visibility depends only on the icon URL: when StringCheckUtils.isValid rejects it, the
        // whole title bar is hidden and the title text is left as it was.
        if (StringCheckUtils.isValid(iconUrl)) {
            titleLayout.setVisibility(VISIBLE);
            titleView.setText(title);
            Glide.with(getContext()).load(iconUrl).into(logoView);
        } else {
            titleLayout.setVisibility(GONE);
        }
    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }
    public CellWelfareView(@NonNull Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CellWelfareView(@NonNull Context context,@Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    static class WelfareHeaderHolder extends RecyclerView.ViewHolder{
        private ImageView picView;
        public WelfareHeaderHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
        }
    }

    public static  class WelfareAdapter extends RecyclerView.Adapter{
        /**
         * Starts empty; updateItems stores the caller's list itself rather than a copy, so later
         * changes to that list show after the next refresh.
         */
        List<HomeItemDat> items = new ArrayList<>();
        OnItemClickListener listener;
        private void dispatchClick(int position, View itemView){
            if(listener != null){
                listener.onItemClick(items.get(position));
            }
        }
        /**
         * A null list is ignored so the current one survives; otherwise the list is swapped and
         * every item is redrawn.
         */
        public void updateItems(List<HomeItemDat> data){
            if(data == null) {
                return;
            }
            items = data;
            notifyDataSetChanged();
        }
        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            if(viewHolder instanceof WelfareItemHolder){
                WelfareItemHolder itemHolder = (WelfareItemHolder) viewHolder;
                HomeItemDat item = items.get(i);
                // If the image load throws, the trace is printed and that tile gets no click
                // listener on this bind.
                try {
                    Glide.with(itemHolder.picView.getContext()).load(item.getImgUrl()).into(itemHolder.picView);
                    itemHolder.itemView.setOnClickListener(v -> dispatchClick(i, v));
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated with no parent, so the item root's layout_ attributes from the XML are not
            // applied and the layout manager supplies default layout params.
            View itemView = View.inflate(viewGroup.getContext(), R.layout.item_cell_welfare, null);
            return new WelfareItemHolder(itemView);
        }

        public void setOnItemClickListener(OnItemClickListener itemClickListener) {
            this.listener = itemClickListener;
        }

        static class WelfareItemHolder extends RecyclerView.ViewHolder{
            private ImageView picView;
            public WelfareItemHolder(@NonNull View itemView) {
                super(itemView);
                picView = itemView.findViewById(R.id.iv_pic);
            }
        }
    }
    /**
     * Gives each grid cell offsets that share the spacing across columns. The column is the
     * adapter position modulo spanCount, which holds only while every item takes one span.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
        private int spanCount;
        private int spacing;
        private boolean includeEdge;
        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            int column = position % spanCount;
            // With edges, outer sides get spacing too. For spanCount 2 and spacing 6, column 0
            // gets left 6 and right 3, and column 1 gets left 3 and right 6; the first row gets a
            // top of 6, and every row gets a bottom of 6.
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            } else {
                // Without edges, only inner gaps remain. For spanCount 2 and spacing 6, column 0
                // gets left 0 and right 6 - 6/2 = 3, and column 1 gets left 3 and right 6 - 12/2 =
                // 0, so there are 6px between columns; every row after the first gets a top of 6.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) {
                    outRect.top = spacing;
                }
            }
        }
    }
}
