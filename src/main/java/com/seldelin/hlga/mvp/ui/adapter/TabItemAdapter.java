/*
 * A RecyclerView adapter that draws a row of tabs, each with an icon, a title and, on the cart
 * tab, a count badge. The host sets the item list, how many tabs share the screen width, compact
 * mode, configured colours, the cart count and a click listener. onBindViewHolder reads that
 * shared state on every bind, so a setter takes effect only on the next bind. A click marks the
 * item checked, redraws every cell and then calls the listener. The icon and text colour depend on
 * the checked state and on UserStore.isVip(), and icons are loaded with Glide.
 */
package com.seldelin.hlga.mvp.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.TabItem;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.widget.PressLinearLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class TabItemAdapter extends RecyclerView.Adapter {


    /**
     * The live list the cells are bound from; getItems hands out this same reference, and setItems
     * replaces it without notifying the view.
     */
    List<TabItem> items = new ArrayList<>();
    /**
     * Number of tabs that share the screen width. It must be set to a positive value before the
     * first bind, because the cell width is divided by it when it is 5 or less.
     */
    int visibleCount;
    private Context context;
    /**
     * Picks a 72dp rather than a 52dp cell height, a 38dp rather than a 22dp logo container, and a
     * 10dp rather than a 0dp top margin on the cart badge.
     */
    private boolean compact;
    /**
     * Colour strings go through Color.parseColor. When one is null or empty, applyTextColor falls
     * back to a colour resource instead.
     */
    private String selectedColor;
    private String unselectedColor;
    private String vipSelectedColor;
    private String vipUnselectedColor;
    OnTabItemClickListener onTabItemClickListener;
    /**
     * Icon edge lengths in dp; applySize converts them to pixels with ActivityNavigator.dpToPx.
     */
    int activeIconSize = 38;
    int inactiveIconSize = 22;
    /**
     * Kept as text and parsed only when the cart cell is bound; an empty string hides the badge.
     */
    String cartCount = "";

    public TabItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, through the matching
     * _ViewBinding class.
     */
    static class ViewHolderContaner extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_logo)
        ImageView ivLogo;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.ll_press_layout)
        PressLinearLayout layout;
        @BindView(R.id.rl_logo)
        RelativeLayout rlLogo;
        @BindView(R.id.view_space)
        View space;
        @BindView(R.id.tv_cart_number)
        TextView tvCartNumber;

        public ViewHolderContaner(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnTabItemClickListener {
        void onTabItemClick(int positon, TabItem tabItem);
    }

    public List<TabItem> getItems() {
        return items;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    /**
     * This and the setters below it up to setCompact only forward to getItems, setItems,
     * setCartCount, setVisibleCount or setCompact under other names.
     */
    public List<TabItem> getData() {
        return getItems();
    }

    public void setData(List<TabItem> items) {
        setItems(items);
    }

    public void setCartNumber(String cartNumber) {
        setCartCount(cartNumber);
    }

    public void setInitCount(int count) {
        setVisibleCount(count);
    }

    public void setTabCount(int count) {
        setVisibleCount(count);
    }

    public void setScaleMode(boolean scale) {
        setCompact(scale);
    }

    public void setScaleAnimation(boolean scale) {
        setCompact(scale);
    }

    public void setCompact(boolean compact) {
        this.compact = compact;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Nothing is redrawn here; the caller must notify the adapter after replacing the list.
     */
    public void setItems(List<TabItem> items) {
        this.items = items;
    }

    public void setColors(String selectedColor, String unselectedColor) {
        this.selectedColor = selectedColor;
        this.unselectedColor = unselectedColor;
    }

    public void setVipColors(String vipSelectedColor, String vipUnselectedColor) {
        this.vipSelectedColor = vipSelectedColor;
        this.vipUnselectedColor = vipUnselectedColor;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolderContaner) {
            ViewHolderContaner viewHolderContaner = (ViewHolderContaner) holder;
            ViewGroup.LayoutParams layoutParams = viewHolderContaner.layout.getLayoutParams();
            // Cell width example: on a 1080 px screen with 4 tabs, each cell is 270 px. With more
            // than 5 tabs, each cell is a fifth (216 px), so the row is wider than the screen.
            if (visibleCount <= 5) {
                layoutParams.width = ActivityNavigator.getScreenWidth() / visibleCount;
            } else {
                layoutParams.width = ActivityNavigator.getScreenWidth() / 5;
            }
            if (compact) {
                layoutParams.height = ActivityNavigator.dpToPx(72);
            } else {
                layoutParams.height = ActivityNavigator.dpToPx(52);
            }

            TabItem item = items.get(position);

            // The spacer is hidden here first. applyIconStyle shows it again only for a checked
            // NO_TEXT item when the user is VIP.
            viewHolderContaner.space.setVisibility(View.GONE);

            // The logo container follows compact mode, while the icon inside it follows the item's
            // icon type.
            if (compact) {
                applySize(viewHolderContaner.rlLogo, activeIconSize);
            } else {
                applySize(viewHolderContaner.rlLogo, inactiveIconSize);
            }
            // A SCALE item gets the 38dp icon. For a checked item with a VIP user, applyIconStyle
            // later sets the icon size again, and that later value is the one laid out.
            if (StringUtils.isNotEmpty(item.getIconActiveType()) && item.getIconActiveType().equals("SCALE")) {
                applySize(viewHolderContaner.ivLogo, activeIconSize);
            } else {
                applySize(viewHolderContaner.ivLogo, inactiveIconSize);
            }
            viewHolderContaner.tvTitle.setText(item.getTitle());
            // A tab shows as checked only when both isCheck and isIfSelect are true.
            applyState(viewHolderContaner.tvTitle, viewHolderContaner.ivLogo, viewHolderContaner.space, item.isCheck() && item.isIfSelect(), item);

            // The listener captures this bind's item and position. A recycled cell gets a new
            // listener on its next bind.
            viewHolderContaner.layout.setOnClickListener(v -> onItemClick(item, position, v));

            // 购物车角标
            if (item.getTitle().equals("购物车")) {
                // The cast assumes the badge sits in a FrameLayout; a different parent type would
                // throw ClassCastException here.
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) viewHolderContaner.tvCartNumber.getLayoutParams();
                if (compact) {
                    params.topMargin = ActivityNavigator.dpToPx(10);
                } else {
                    params.topMargin = ActivityNavigator.dpToPx(0);
                }
                params.leftMargin = ActivityNavigator.dpToPx(10);
                params.bottomMargin = ActivityNavigator.dpToPx(5);

                // Badge cases: "150" shows "99+" as a wrap-content pill with 4dp side padding and
                // a 15dp left margin. "42" shows as a pill with a 10dp margin. "7" shows as a
                // fixed 15dp circle with no padding. "0" or a negative count hides the badge.
                // "abc" throws NumberFormatException, which is caught, and the badge is hidden.
                if (StringUtils.isNotEmpty(cartCount)) {
                    try {
                        int number = Integer.parseInt(cartCount);
                        if (number > 0) {
                            if (number > 99) {
                                viewHolderContaner.tvCartNumber.setText("99+");
                                params.leftMargin = ActivityNavigator.dpToPx(15);
                                viewHolderContaner.tvCartNumber.setLayoutParams(params);
                                viewHolderContaner.tvCartNumber.setPadding(ActivityNavigator.dpToPx(4), 0, ActivityNavigator.dpToPx(4), 0);
                                viewHolderContaner.tvCartNumber.setBackgroundResource(R.drawable.bg_circle_red_number);
                                // After setLayoutParams(params), getLayoutParams() returns that
                                // same params object, so this width and height are written into
                                // params.
                                viewHolderContaner.tvCartNumber.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                viewHolderContaner.tvCartNumber.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                            } else {
                                viewHolderContaner.tvCartNumber.setText(cartCount);
                                params.leftMargin = ActivityNavigator.dpToPx(10);
                                viewHolderContaner.tvCartNumber.setLayoutParams(params);
                                if (number < 10) {
                                    viewHolderContaner.tvCartNumber.setBackgroundResource(R.drawable.bg_circle_red_number_circle);
                                    viewHolderContaner.tvCartNumber.setPadding(ActivityNavigator.dpToPx(0), 0, ActivityNavigator.dpToPx(0), 0);
                                    viewHolderContaner.tvCartNumber.getLayoutParams().width = ActivityNavigator.dpToPx(15);
                                    viewHolderContaner.tvCartNumber.getLayoutParams().height = ActivityNavigator.dpToPx(15);
                                } else {
                                    viewHolderContaner.tvCartNumber.setPadding(ActivityNavigator.dpToPx(4), 0, ActivityNavigator.dpToPx(4), 0);
                                    viewHolderContaner.tvCartNumber.setBackgroundResource(R.drawable.bg_circle_red_number);
                                    viewHolderContaner.tvCartNumber.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    viewHolderContaner.tvCartNumber.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                }

                            }
                            // Applies params again so that the margin and size changes made on the
                            // shared object are used in layout.
                            viewHolderContaner.tvCartNumber.setLayoutParams(params);
                            viewHolderContaner.tvCartNumber.setVisibility(View.VISIBLE);
                        } else {
                            viewHolderContaner.tvCartNumber.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        viewHolderContaner.tvCartNumber.setVisibility(View.GONE);
                    }

                } else {
                    viewHolderContaner.tvCartNumber.setVisibility(View.GONE);
                }
            } else {
                // Holders are recycled between tabs, so non-cart cells must hide a badge left over
                // from an earlier cart bind.
                viewHolderContaner.tvCartNumber.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Called only for a checked item when the user is VIP. NO_TEXT hides the title, shows the
     * spacer and enlarges the icon to 38dp. Any other type shows the title with a 22dp icon. The
     * VIP selected picture is loaded in both cases.
     */
    private void applyIconStyle(TextView tvTitle, ImageView ivLogo, View view, TabItem item) {
        if (StringUtils.isNotEmpty(item.getIconActiveType()) && item.getIconActiveType().equals("NO_TEXT")) {
            tvTitle.setVisibility(View.GONE);
            view.setVisibility(View.VISIBLE);
            applySize(ivLogo, activeIconSize);
        } else {
            view.setVisibility(View.GONE);
            applySize(ivLogo, inactiveIconSize);
            tvTitle.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(item.getVipSelectPic()).into(ivLogo);
    }

    @SensorsDataInstrumented
    private void onItemClick(TabItem item, int positon, View view) {
        if (onTabItemClickListener != null) {
            item.setCheck(true);
            notifyDataSetChanged();

            onTabItemClickListener.onTabItemClick(positon, item);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Four cases. A checked VIP item gets applyIconStyle and the VIP selected colour. A checked
     * non-VIP item gets the selected picture and colour. An unchecked item gets the VIP or plain
     * unselected picture and colour. The unchecked VIP case leaves the spacer as onBindViewHolder
     * set it.
     */
    private void applyState(TextView tvTitle, ImageView ivLogo, View view, boolean check, TabItem item) {
        if (check) {
            boolean isVip = UserStore.isVip();
            if (isVip) {
                applyIconStyle(tvTitle, ivLogo, view, item);
                applyTextColor(tvTitle, vipSelectedColor, R.color.theme_color);
            } else {
                tvTitle.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
                Glide.with(context).load(item.getSelectPic()).into(ivLogo);
                applyTextColor(tvTitle, selectedColor, R.color.theme_color);
            }
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            if (UserStore.isVip()) {
                Glide.with(context).load(item.getVipUnSelectPic()).into(ivLogo);
                applyTextColor(tvTitle, vipUnselectedColor, R.color.text_title);
            } else {
                view.setVisibility(View.GONE);
                Glide.with(context).load(item.getUnSelectPic()).into(ivLogo);
                applyTextColor(tvTitle, unselectedColor, R.color.text_title);
            }
        }
    }

    /**
     * Example: "#FF5500" is parsed and used. A string Color.parseColor cannot read throws
     * IllegalArgumentException, which is not caught here.
     */
    private void applyTextColor(TextView targetView, String configuredColor, int fallbackColorRes) {
        if (StringUtils.isNotEmpty(configuredColor)) {
            targetView.setTextColor(Color.parseColor(configuredColor));
        } else {
            targetView.setTextColor(context.getResources().getColor(fallbackColorRes));
        }
    }

    /**
     * Edits the existing LayoutParams in place without setLayoutParams; during a bind, the
     * following layout pass picks up the new size.
     */
    private void applySize(View targetView, int size) {
        ViewGroup.LayoutParams params = targetView.getLayoutParams();
        params.width = ActivityNavigator.dpToPx(size);
        params.height = ActivityNavigator.dpToPx(size);
        targetView.invalidate();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab_layout, parent, false);
        ViewHolderContaner viewHolderContaner = new ViewHolderContaner(inflate);
        return viewHolderContaner;
    }

    public void setOnTabItemClickListener(OnTabItemClickListener onTabItemClickListener) {
        this.onTabItemClickListener = onTabItemClickListener;
    }
}
