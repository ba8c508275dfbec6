package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

/**
 * Binds four fields and the back and search click handlers by view id. unbind is empty, so the
 * fields keep their views afterwards.
 */
public class MerchantUndoListActivity_ViewBinding implements Unbinder{
        @UiThread
        public MerchantUndoListActivity_ViewBinding(final MerchantUndoListActivity target, View source) {
            // findRequiredViewAsType throws if the id is absent or has another type, so the layout
            // must contain all of these views.
            target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", CustomRecyclerView.class);
            target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
            target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
            // DebouncingOnClickListener drops rapid repeat taps, so back and search each fire once
            // per burst.
            Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
            Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        }

        @Override
        public void unbind() {
        }
}
