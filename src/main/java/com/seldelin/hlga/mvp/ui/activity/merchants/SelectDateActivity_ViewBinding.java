package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

/**
 * Binds the views of SelectDateActivity to its fields and sends every click to onViewClicked,
 * which must tell the sources apart by view id.
 */
public class SelectDateActivity_ViewBinding implements Unbinder {

    @UiThread
    public SelectDateActivity_ViewBinding(final SelectDateActivity target, View source) {
        // findRequiredViewAsType throws if the layout lacks this id or the view has another type;
        // the quoted text names the field in that error.
        target.tvLeft = Utils.findRequiredViewAsType(source,
                R.id.title_left_txt, "field 'tvLeft'", TextView.class);
        View view;
        // One lookup serves both the field and the click listener, so the quoted text names both.
        view = Utils.findRequiredView(source,
                R.id.title_right_txt, "field 'tvRight' and method 'onViewClicked'");
        target.tvRight = Utils.castView(view, R.id.title_right_txt, "field 'tvRight'",
                TextView.class);
        // DebouncingOnClickListener ignores further clicks until the current main-thread message
        // is done, so a double tap runs the handler once.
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
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'",
                TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views bound only for clicks get no field in the target.
        view = Utils.findRequiredView(source,
                R.id.title_left_btn, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.ll_change_select, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source,
                R.id.img_delete, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    /**
     * Nothing is cleared here, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
