/*
 * Wires SelectDateActivity's layout to its fields and click handler. The constructor looks up each
 * required view in source, stores the typed ones in the activity's fields, and routes clicks on
 * seven views to the single onViewClicked method, which must tell them apart by view id. Views
 * that only carry a listener are kept in this object's own fields so unbind can detach them later.
 * unbind must run once, after the constructor, and clears both the activity's fields and the
 * listeners.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class SelectDateActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared, which is how a second
     * unbind call is detected.
     */
    private SelectDateActivity target;

    /**
     * These reference the clickable views and are kept only so unbind can remove their listeners;
     * the activity's own fields can't serve this purpose because three of these views have no
     * field there.
     */
    private View titleRightTxtView;
    private View tvStartDayView;
    private View tvEndDayView;
    private View tvMonthView;
    private View titleLeftBtnView;
    private View llChangeSelectView;
    private View imgDeleteView;

    @UiThread
    public SelectDateActivity_ViewBinding(final SelectDateActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // TextView, and puts the quoted description in its error message, so a layout change that
        // drops or retypes a view fails here rather than later with a null field.
        target.tvLeft = Utils.findRequiredViewAsType(source,
                R.id.title_left_txt, "field 'tvLeft'", TextView.class);
        // One local is reused for every clickable view, so each one is copied into its own field
        // before the local is reassigned.
        View view;
        view = Utils.findRequiredView(source,
                R.id.title_right_txt, "field 'tvRight' and method 'onViewClicked'");
        titleRightTxtView = view;
        target.tvRight = Utils.castView(view, R.id.title_right_txt, "field 'tvRight'",
                TextView.class);
        // The debouncing listener drops clicks that arrive in quick succession before forwarding,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llDay = Utils.findRequiredViewAsType(source,
                R.id.ll_day, "field 'llDay'", LinearLayout.class);
        target.tvDaySelect = Utils.findRequiredViewAsType(source,
                R.id.tv_day_select, "field 'tvDaySelect'", TextView.class);
        view = Utils.findRequiredView(source,
                R.id.tv_start_day, "field 'tvStartDay' and method 'onViewClicked'");
        tvStartDayView = view;
        target.tvStartDay = Utils.castView(view, R.id.tv_start_day, "field 'tvStartDay'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.tv_end_day, "field 'tvEndDay' and method 'onViewClicked'");
        tvEndDayView = view;
        target.tvEndDay = Utils.castView(view, R.id.tv_end_day, "field 'tvEndDay'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llMonth = Utils.findRequiredViewAsType(source,
                R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        view = Utils.findRequiredView(source,
                R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        tvMonthView = view;
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The back button and the two views below have no field on the activity; they are looked
        // up only to attach the click handler.
        view = Utils.findRequiredView(source,
                R.id.title_left_btn, "method 'onViewClicked'");
        titleLeftBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.ll_change_select, "method 'onViewClicked'");
        llChangeSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.img_delete, "method 'onViewClicked'");
        imgDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local before the field is nulled, so this object already
        // reports itself unbound while the rest of the method clears the activity.
        SelectDateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLeft = null;
        target.tvRight = null;
        target.llDay = null;
        target.tvDaySelect = null;
        target.tvStartDay = null;
        target.tvEndDay = null;
        target.llMonth = null;
        target.tvMonth = null;

        // Listeners are removed before the references are dropped so the views no longer hold the
        // anonymous listeners, each of which captures the activity.
        titleRightTxtView.setOnClickListener(null);
        titleRightTxtView = null;
        tvStartDayView.setOnClickListener(null);
        tvStartDayView = null;
        tvEndDayView.setOnClickListener(null);
        tvEndDayView = null;
        tvMonthView.setOnClickListener(null);
        tvMonthView = null;
        titleLeftBtnView.setOnClickListener(null);
        titleLeftBtnView = null;
        llChangeSelectView.setOnClickListener(null);
        llChangeSelectView = null;
        imgDeleteView.setOnClickListener(null);
        imgDeleteView = null;
    }
}
