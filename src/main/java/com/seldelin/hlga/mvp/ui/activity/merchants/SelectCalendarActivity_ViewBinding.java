/*
 * Wires the calendar picker's views from the inflated root. Two of its fields are also click
 * targets, so each is looked up once and used both as a field and as a listener host. The listener
 * views are kept so that unbind, which may run only once, can detach them.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.codbking.calendar.CalendarDateView;
import com.seldelin.hlga.R;

/**
 * Binds five fields and routes back and 完成 taps to onClick. unbind clears fields and
 * listeners again.
 */
public class SelectCalendarActivity_ViewBinding implements Unbinder{
        private SelectCalendarActivity target;

        /**
         * Held only so unbind can remove their listeners.
         */
        private View titleLeftBtnView;
        private View titleRightTxtView;

        @UiThread
        public SelectCalendarActivity_ViewBinding(final SelectCalendarActivity target, View source) {
            this.target = target;

            View view;
            // findRequiredView throws when the id is absent; castView then checks that the same
            // view is an ImageView before it is stored as back.
            view = Utils.findRequiredView(source, R.id.title_left_btn, "field 'back' and method 'onClick'");
            titleLeftBtnView = view;
            target.back = Utils.castView(view, R.id.title_left_btn, "field 'back'", ImageView.class);
            // Debounced, so a fast double tap on back or 完成 calls onClick once.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.llroot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llroot'", LinearLayout.class);
            // Same pattern as back: title_right_txt is both the tvRight field and a click source.
            view = Utils.findRequiredView(source, R.id.title_right_txt, "field 'tvRight' and method 'onClick'");
            titleRightTxtView = view;
            target.tvRight = Utils.castView(view, R.id.title_right_txt, "field 'tvRight'", TextView.class);
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.mCalendarDateView = Utils.findRequiredViewAsType(source, R.id.calendarDateView, "field 'mCalendarDateView'", CalendarDateView.class);
        }

        @Override
        @CallSuper
        public void unbind() {
            SelectCalendarActivity target = this.target;
            // A second unbind finds target null and throws instead of clearing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.back = null;
            target.llroot = null;
            target.tvRight = null;
            target.tvTitle = null;
            target.mCalendarDateView = null;

            titleLeftBtnView.setOnClickListener(null);
            titleLeftBtnView = null;
            titleRightTxtView.setOnClickListener(null);
            titleRightTxtView = null;
        }
}
