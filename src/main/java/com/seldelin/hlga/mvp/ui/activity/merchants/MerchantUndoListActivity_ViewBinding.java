/*
 * Wires the undo-list activity's views and its shared click handler from a root view, and undoes
 * that wiring on unbind. The constructor fills the four view fields and attaches debouncing
 * listeners that forward to onViewClicked. unbind may run only once, after which the target and
 * the listener views are null.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

/**
 * Binds four fields and the back and search click handlers by view id. unbind clears both
 * again.
 */
public class MerchantUndoListActivity_ViewBinding implements Unbinder{
        private MerchantUndoListActivity target;

        /**
         * Kept only so unbind can detach their listeners.
         */
        private View titleLeftBtnView;
        private View tvSearchView;

        @UiThread
        public MerchantUndoListActivity_ViewBinding(final MerchantUndoListActivity target, View source) {
            this.target = target;

            // findRequiredViewAsType throws if the id is missing from the layout or the view has
            // another type, so a layout change fails here rather than later.
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", CustomRecyclerView.class);
            target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
            target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
            titleLeftBtnView = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
            // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs
            // onViewClicked once.
            titleLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            tvSearchView = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
            tvSearchView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        @CallSuper
        public void unbind() {
            MerchantUndoListActivity target = this.target;
            // Clearing target first makes a second unbind fail with this exception instead of
            // nulling the fields twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            this.target = null;

            target.tvTitle = null;
            target.recyView = null;
            target.imgNoData = null;
            target.etPhoneNum = null;

            titleLeftBtnView.setOnClickListener(null);
            titleLeftBtnView = null;
            tvSearchView.setOnClickListener(null);
            tvSearchView = null;
        }
}
