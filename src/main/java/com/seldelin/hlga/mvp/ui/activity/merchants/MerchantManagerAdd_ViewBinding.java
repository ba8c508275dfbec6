/*
 * Binds the views of the MerchantManagerAdd activity's layout to that activity's fields and sends
 * clicks on seven views to its single onViewClicked handler. The constructor finds each view
 * inside the given source view. It then either stores the view in an activity field or keeps a
 * private reference to it, and attaches a debouncing click listener. unbind reverses all of this
 * and may run only once. Every lookup is required, so a layout missing any of these ids fails
 * while binding rather than later with a null field.
 */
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
 * The target reference is kept from construction until unbind; a null target marks the bindings as
 * already cleared.
 */
public class MerchantManagerAdd_ViewBinding implements Unbinder {
    private MerchantManagerAdd target;

    /**
     * These private references to the clickable views let unbind remove their listeners after the
     * activity's own fields have been nulled.
     */
    private View imgMerchantView;
    private View imgStoreView;
    private View imgFinancialView;
    private View imgOperatorView;
    private View titleLeftBtnView;
    private View llRightView;
    private View tvNoteView;

    @UiThread
    public MerchantManagerAdd_ViewBinding(MerchantManagerAdd target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        // Each of the four images is both a field and a click source. It is found once as a plain
        // View, kept for unbind, and then cast to ImageView for the activity field, so the error
        // text names both the field and the method.
        View view = Utils.findRequiredView(source, R.id.img_merchant, "field 'imgMerchant' and method 'onViewClicked'");
        imgMerchantView = view;
        target.imgMerchant = Utils.castView(view, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        // The debouncing listener drops a click that arrives while an earlier one is still
        // pending, so a rapid double tap reaches onViewClicked once. Every listener passes the
        // tapped view, which lets the one handler tell the seven sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_store, "field 'imgStore' and method 'onViewClicked'");
        imgStoreView = view;
        target.imgStore = Utils.castView(view, R.id.img_store, "field 'imgStore'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_financial, "field 'imgFinancial' and method 'onViewClicked'");
        imgFinancialView = view;
        target.imgFinancial = Utils.castView(view, R.id.img_financial, "field 'imgFinancial'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_operator, "field 'imgOperator' and method 'onViewClicked'");
        imgOperatorView = view;
        target.imgOperator = Utils.castView(view, R.id.img_operator, "field 'imgOperator'", ImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", RecyclerView.class);
        // These three views are looked up only to attach the click handler; no activity field keeps them.
        titleLeftBtnView = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        titleLeftBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        llRightView = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        llRightView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        tvNoteView = Utils.findRequiredView(source, R.id.tv_note, "method 'onViewClicked'");
        tvNoteView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @UiThread
    public void unbind() {
        MerchantManagerAdd target = this.target;
        // A second unbind throws, because the first one already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity fields are nulled so the activity no longer holds views from this layout
        // after unbinding.
        target.tvTitle = null;
        target.etName = null;
        target.etPhone = null;
        target.imgMerchant = null;
        target.imgStore = null;
        target.imgFinancial = null;
        target.imgOperator = null;
        target.llStore = null;
        target.recyView = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures the activity and would keep it reachable through the view tree.
        imgMerchantView.setOnClickListener(null);
        imgMerchantView = null;
        imgStoreView.setOnClickListener(null);
        imgStoreView = null;
        imgFinancialView.setOnClickListener(null);
        imgFinancialView = null;
        imgOperatorView.setOnClickListener(null);
        imgOperatorView = null;
        titleLeftBtnView.setOnClickListener(null);
        titleLeftBtnView = null;
        llRightView.setOnClickListener(null);
        llRightView = null;
        tvNoteView.setOnClickListener(null);
        tvNoteView = null;
    }
}
