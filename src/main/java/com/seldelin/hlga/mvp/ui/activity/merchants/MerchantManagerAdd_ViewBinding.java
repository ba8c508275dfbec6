package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

/**
 * Binds MerchantManagerAdd's views from the inflated layout. Every lookup is required, so a layout
 * lacking any of these ids makes construction throw rather than leave a null field.
 */
public class MerchantManagerAdd_ViewBinding implements Unbinder {
    @UiThread
    public MerchantManagerAdd_ViewBinding(MerchantManagerAdd target, View source) {
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Each of the four role images is kept as a field and is also clickable. All clicks in
        // this class go to the one onViewClicked, which has to tell them apart by view id.
        View view = Utils.findRequiredView(source, R.id.img_merchant, "field 'imgMerchant' and method 'onViewClicked'");
        target.imgMerchant = Utils.castView(view, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled, so a double tap does not fire onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
        target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_financial, "field 'imgFinancial' and method 'onViewClicked'");
        target.imgFinancial = Utils.castView(view, R.id.img_financial, "field 'imgFinancial'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_operator, "field 'imgOperator' and method 'onViewClicked'");
        target.imgOperator = Utils.castView(view, R.id.img_operator, "field 'imgOperator'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        // These three views are looked up only to attach the click handler; no field keeps them.
        Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        Utils.findRequiredView(source, R.id.tv_note, "method 'onViewClicked'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
    }
}
