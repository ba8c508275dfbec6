/*
 * Connects BillActivity's @BindView fields and @OnClick method to the views of its layout. The
 * constructor looks up each view in source by id, checks its type and writes it to the target's
 * field. It then gives the three tab layouts click listeners that forward to onViewClick. unbind
 * reverses this: it clears the fields and listeners so the views stop pointing at the activity,
 * and it can run only once.
 */
package com.seldelin.hlga.mvp.ui.bill;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

public class BillActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which marks the binding as cleared.
     */
    private BillActivity target;

    /**
     * Kept only so unbind can remove their click listeners.
     */
    private View storeLayout;
    private View timeLayout;
    private View peopleLayout;

    @UiThread
    public BillActivity_ViewBinding(final BillActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so layout and fields must stay in step.
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
        target.storeText = Utils.findRequiredViewAsType(source, R.id.bill_store_text, "field 'storeText'", TextView.class);
        target.storeImage = Utils.findRequiredViewAsType(source, R.id.bill_store_image, "field 'storeImage'", ImageView.class);
        target.timeText = Utils.findRequiredViewAsType(source, R.id.bill_time_text, "field 'timeText'", TextView.class);
        target.timeImage = Utils.findRequiredViewAsType(source, R.id.bill_time_image, "field 'timeImage'", ImageView.class);
        target.peopleText = Utils.findRequiredViewAsType(source, R.id.bill_people_text, "field 'peopleText'", TextView.class);
        target.peopleImage = Utils.findRequiredViewAsType(source, R.id.bill_people_image, "field 'peopleImage'", ImageView.class);
        target.filterView = Utils.findRequiredViewAsType(source, R.id.bill_filter_view, "field 'filterView'", BillFilterView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.bill_recycle_view, "field 'recyclerView'", CustomRecyclerView.class);
        target.businessCountView = Utils.findRequiredViewAsType(source, R.id.bill_business_count, "field 'businessCountView'", TextView.class);
        target.moneyCountView = Utils.findRequiredViewAsType(source, R.id.bill_money_count, "field 'moneyCountView'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bill_store_layout, "method 'onViewClick'");
        storeLayout = view;
        // DebouncingOnClickListener drops repeat clicks that arrive before its re-enable callback
        // runs on the main thread, so one burst of clicks reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bill_time_layout, "method 'onViewClick'");
        timeLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bill_people_layout, "method 'onViewClick'");
        peopleLayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target and nulls the field first, so a second unbind throws instead of clearing
        // twice.
        BillActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.titleBarView = null;
        target.storeText = null;
        target.storeImage = null;
        target.timeText = null;
        target.timeImage = null;
        target.peopleText = null;
        target.peopleImage = null;
        target.filterView = null;
        target.recyclerView = null;
        target.businessCountView = null;
        target.moneyCountView = null;

        // Removing the listeners stops the layouts from holding the activity through the listener
        // objects.
        storeLayout.setOnClickListener(null);
        storeLayout = null;
        timeLayout.setOnClickListener(null);
        timeLayout = null;
        peopleLayout.setOnClickListener(null);
        peopleLayout = null;
    }
}
