/*
 * Binds MerchantMainActivity's views and clicks to a root view, and releases them again. The
 * constructor finds each required id, stores typed views in the activity's fields, and gives
 * twenty views a debouncing listener that forwards to the activity's single onViewClicked. unbind
 * is valid once: it clears the target, nulls the twelve bound fields and detaches every listener.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.zhpan.bannerview.BannerViewPager;

public class MerchantMainActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind. After that, the null value marks the bindings as
     * cleared.
     */
    private MerchantMainActivity target;

    /**
     * One reference per click source, kept so unbind can detach listeners. Most of them, such as
     * the ten tv_0 to tv_9 views, rl_delete, tv_point and title_right_txt, exist only here and not
     * as activity fields.
     */
    private View viewLlUndo;
    private View viewTvNote;
    private View viewTvColl;
    private View viewLlStore;
    private View viewLlAboutUs;
    private View viewLlBill;
    private View viewLlSetting;
    private View viewTv0;
    private View viewTv1;
    private View viewTv2;
    private View viewTv3;
    private View viewTv4;
    private View viewTv5;
    private View viewTv6;
    private View viewTv7;
    private View viewTv8;
    private View viewTv9;
    private View viewRlDelete;
    private View viewTvPoint;
    private View viewTitleRightTxt;

    /**
     * Must run on the main thread with the layout already inflated. Any missing id, or a view of
     * an unexpected class, throws immediately, and the quoted text names what failed.
     */
    @UiThread
    public MerchantMainActivity_ViewBinding(final MerchantMainActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup both fills llUndo and becomes a click source. tvNote, tvColl and llStore
        // below are bound the same way.
        view = Utils.findRequiredView(source, R.id.ll_undo, "field 'llUndo' and method 'onViewClicked'");
        target.llUndo = Utils.castView(view, R.id.ll_undo, "field 'llUndo'", LinearLayout.class);
        viewLlUndo = view;
        // Repeat clicks that arrive before the main thread's next pass are dropped, so one tap
        // starts at most one action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All twenty click sources go to this one handler. It has to branch on the clicked
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_note, "field 'tvNote' and method 'onViewClicked'");
        target.tvNote = Utils.castView(view, R.id.tv_note, "field 'tvNote'", TextView.class);
        viewTvNote = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_coll, "field 'tvColl' and method 'onViewClicked'");
        target.tvColl = Utils.castView(view, R.id.tv_coll, "field 'tvColl'", TextView.class);
        viewTvColl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here to slContent, except llStore, the views are bound only as fields and get no
        // listener.
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // Bound as a plain View, so no type check is made for viewCursor.
        target.viewCursor = Utils.findRequiredView(source, R.id.view_cursor, "field 'viewCursor'");
        // The id banner_viewpgae is used exactly as it is declared. The view must be a
        // BannerViewPager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpgae, "field 'mViewPager'", BannerViewPager.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvStore = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tvStore'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_store, "field 'llStore' and method 'onViewClicked'");
        target.llStore = Utils.castView(view, R.id.ll_store, "field 'llStore'", LinearLayout.class);
        viewLlStore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // sStore must be an android.widget.Space and slContent a ScrollView, otherwise binding
        // fails.
        target.sStore = Utils.findRequiredViewAsType(source, R.id.space_store, "field 'sStore'", Space.class);
        target.slContent = Utils.findRequiredViewAsType(source, R.id.sl_content, "field 'slContent'", ScrollView.class);
        // Click-only binding: ll_about_us, ll_bill and ll_setting get listeners but no fields.
        view = Utils.findRequiredView(source, R.id.ll_about_us, "method 'onViewClicked'");
        viewLlAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bill, "method 'onViewClicked'");
        viewLlBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        viewLlSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_0 to tv_9 are click-only, each with its own listener routed to the shared handler.
        view = Utils.findRequiredView(source, R.id.tv_0, "method 'onViewClicked'");
        viewTv0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
        viewTv1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
        viewTv2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_3, "method 'onViewClicked'");
        viewTv3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_4, "method 'onViewClicked'");
        viewTv4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_5, "method 'onViewClicked'");
        viewTv5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_6, "method 'onViewClicked'");
        viewTv6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_7, "method 'onViewClicked'");
        viewTv7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_8, "method 'onViewClicked'");
        viewTv8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_9, "method 'onViewClicked'");
        viewTv9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_delete and tv_point are click-only as well, so the activity sees them only through
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_delete, "method 'onViewClicked'");
        viewRlDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_point, "method 'onViewClicked'");
        viewTvPoint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // title_right_txt is the last click source and is found under the same source view as the
        // rest.
        view = Utils.findRequiredView(source, R.id.title_right_txt, "method 'onViewClicked'");
        viewTitleRightTxt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is kept in a local so its fields can be cleared after the member is nulled.
        MerchantMainActivity target = this.target;
        // Calling unbind a second time throws rather than doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the member first lets any later call fail the check above.
        this.target = null;

        // Only the twelve field-bound views are nulled here. Click-only views never had fields.
        target.llUndo = null;
        target.tvNote = null;
        target.tvColl = null;
        target.tvMoney = null;
        target.viewCursor = null;
        target.mViewPager = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvStore = null;
        target.llStore = null;
        target.sStore = null;
        target.slContent = null;

        // Removing each listener drops the link from the view back to the activity. Every one of
        // the twenty stored click sources is cleared, then set to null.
        viewLlUndo.setOnClickListener(null);
        viewLlUndo = null;
        viewTvNote.setOnClickListener(null);
        viewTvNote = null;
        viewTvColl.setOnClickListener(null);
        viewTvColl = null;
        viewLlStore.setOnClickListener(null);
        viewLlStore = null;
        viewLlAboutUs.setOnClickListener(null);
        viewLlAboutUs = null;
        viewLlBill.setOnClickListener(null);
        viewLlBill = null;
        viewLlSetting.setOnClickListener(null);
        viewLlSetting = null;
        viewTv0.setOnClickListener(null);
        viewTv0 = null;
        viewTv1.setOnClickListener(null);
        viewTv1 = null;
        viewTv2.setOnClickListener(null);
        viewTv2 = null;
        viewTv3.setOnClickListener(null);
        viewTv3 = null;
        viewTv4.setOnClickListener(null);
        viewTv4 = null;
        viewTv5.setOnClickListener(null);
        viewTv5 = null;
        viewTv6.setOnClickListener(null);
        viewTv6 = null;
        viewTv7.setOnClickListener(null);
        viewTv7 = null;
        viewTv8.setOnClickListener(null);
        viewTv8 = null;
        viewTv9.setOnClickListener(null);
        viewTv9 = null;
        viewRlDelete.setOnClickListener(null);
        viewRlDelete = null;
        viewTvPoint.setOnClickListener(null);
        viewTvPoint = null;
        viewTitleRightTxt.setOnClickListener(null);
        viewTitleRightTxt = null;
    }
}
