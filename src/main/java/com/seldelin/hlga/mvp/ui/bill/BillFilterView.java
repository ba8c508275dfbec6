/*
 * Filter panel for the bill screen that shows one of three filters at a time and marks its tab's
 * arrow. selectedIndex holds which one is open: -1 none, 0 store, 1 time, 2 people. Each show
 * method toggles, hiding the panel when its own filter is already open. hideFilter resets the
 * index, hides the view and restores all three arrows. The arrow ImageViews come from the host
 * through bindArrows and must be set before any show or hide call.
 */
package com.seldelin.hlga.mvp.ui.bill;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class BillFilterView extends LinearLayout {

    private ImageView storeArrow;
    private ImageView timeArrow;
    private ImageView peopleArrow;

    /**
     * Starts at -1, so the first show call always opens its filter.
     */
    private int selectedIndex = -1;

    public BillFilterView(Context context) {
        this(context, null);
    }

    public BillFilterView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BillFilterView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor; the arrows are not looked up here because the host supplies
     * them later through bindArrows.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.bill_filter_layout, this);
        // Tapping the backdrop hides the view and resets selectedIndex and the arrow icons.
        setOnClickListener(BillFilterView.this::onTapHide);
    }

    @SensorsDataInstrumented
    private void onTapHide(View view) {
        hideFilter();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void showPeopleFilter() {
        // Second tap on the same tab: with the index already at 2, the panel closes and the index
        // goes back to -1.
        if (selectedIndex == 2) {
            hideFilter();
            return;
        }
        selectedIndex = 2;
        setVisibility(View.VISIBLE);

        // Only the chosen tab's arrow gets the pre image; the other two are reset in case another
        // filter was open.
        storeArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
        timeArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
        peopleArrow.setImageResource(R.mipmap.ic_choose_arrow_pre);
    }

    public void showStoreFilter() {
        if (selectedIndex == 0) {
            hideFilter();
            return;
        }
        selectedIndex = 0;
        setVisibility(View.VISIBLE);

        storeArrow.setImageResource(R.mipmap.ic_choose_arrow_pre);
        timeArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
        peopleArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
    }

    public void showTimeFilter() {
        if (selectedIndex == 1) {
            hideFilter();
            return;
        }
        selectedIndex = 1;
        setVisibility(View.VISIBLE);

        storeArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
        timeArrow.setImageResource(R.mipmap.ic_choose_arrow_pre);
        peopleArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
    }

    /**
     * The host also calls it before opening the search dialog; when the panel is already hidden it
     * just applies the same state again.
     */
    public void hideFilter() {
        selectedIndex = -1;
        setVisibility(View.GONE);

        storeArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
        timeArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
        peopleArrow.setImageResource(R.mipmap.ic_choose_arrow_nor);
    }

    public void bindLabels(TextView storeLabel, TextView timeLabel, TextView peopleLabel) {

    }

    /**
     * Stores the references only; the views are not added to this layout.
     */
    public void bindArrows(ImageView store, ImageView time, ImageView people) {
        storeArrow = store;
        timeArrow = time;
        peopleArrow = people;
    }
}
