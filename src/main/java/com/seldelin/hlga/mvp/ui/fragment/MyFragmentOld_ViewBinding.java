/*
 * Binds MyFragmentOld's view fields from its inflated layout and wires ten of its views to the
 * fragment's single onViewClicked(View) handler. The constructor finds each view by ID, casts it
 * to the declared type and stores it on the fragment. For each clickable view it also keeps the
 * view in a private field and attaches a debouncing listener. unbind clears the fragment's fields,
 * then removes those ten listeners and forgets the views; a second unbind throws.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chockqiu.view.LightingAnimationView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;

public class MyFragmentOld_ViewBinding implements Unbinder {
    private MyFragmentOld target;

    /**
     * Views that carry click listeners, held so unbind can detach them; one is kept even though
     * the fragment has no matching field, as with viewLlMyClickExtra.
     */
    private View viewIvHeadImgLeft;
    private View viewIvVip;
    private View viewIvHeadImgMiddle;
    private View viewTvNameMiddle;
    private View viewRlVipAmount;
    private View viewTvVipCenter;
    private View viewTvName;
    private View viewLlEquityPage01;
    private View viewLlEquityPage02;
    private View viewLlMyClickExtra;

    /**
     * Must run on the UI thread after inflation, with source as the layout root; it also registers
     * listeners, so construction changes the views.
     */
    @UiThread
    public MyFragmentOld_ViewBinding(final MyFragmentOld target, View source) {
        this.target = target;

        // Scratch variable reused for each lookup of a clickable view.
        View view;
        // findRequiredView only checks that the ID exists, and castView then checks the type; both
        // messages name the field and method for the error.
        view = Utils.findRequiredView(source, R.id.iv_head_img_left, "field 'ivHeadImg' and method 'onViewClicked'");
        target.ivHeadImg = Utils.castView(view, R.id.iv_head_img_left, "field 'ivHeadImg'", ImageView.class);
        viewIvHeadImgLeft = view;
        // The debouncing listener filters rapid repeated clicks. Every clickable view calls the
        // same onViewClicked, so the fragment can tell them apart only by the view it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself, passed through unchanged.
                target.onViewClicked(p0);
            }
        });
        // ivKf and ivSetting get no listener from this binding.
        target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        // ivVip is bound as a Button, not an ImageView, despite its iv prefix.
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", Button.class);
        viewIvVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The middle head image and middle name go to the same handler as the left head image and
        // tvName.
        view = Utils.findRequiredView(source, R.id.iv_head_img_middle, "field 'ivHeadImgMiddle' and method 'onViewClicked'");
        target.ivHeadImgMiddle = Utils.castView(view, R.id.iv_head_img_middle, "field 'ivHeadImgMiddle'", ImageView.class);
        viewIvHeadImgMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'layoutUserInfo'", LinearLayout.class);
        target.layoutUserInfoMiddle = Utils.findRequiredViewAsType(source, R.id.ll_user_info_middle, "field 'layoutUserInfoMiddle'", LinearLayout.class);
        // layoutAvator is an ImageView, bound from ID iv_avator_bg.
        target.layoutAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator_bg, "field 'layoutAvator'", ImageView.class);
        target.bgViewVip = Utils.findRequiredViewAsType(source, R.id.view_bg_vip, "field 'bgViewVip'", ImageView.class);
        target.bgView = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'bgView'", ImageView.class);
        target.bgViewMiddle = Utils.findRequiredViewAsType(source, R.id.view_bg_middle, "field 'bgViewMiddle'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_name_middle, "field 'tvNameMiddle' and method 'onViewClicked'");
        target.tvNameMiddle = Utils.castView(view, R.id.tv_name_middle, "field 'tvNameMiddle'", TextView.class);
        viewTvNameMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvPhoneMiddle = Utils.findRequiredViewAsType(source, R.id.tv_phone_middle, "field 'tvPhoneMiddle'", TextView.class);
        target.layoutVip = Utils.findRequiredViewAsType(source, R.id.vip_section, "field 'layoutVip'", ConstraintLayout.class);
        // rlVipAmount and tvVipCenter are both clickable and are also routed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_vip_amount, "field 'rlVipAmount' and method 'onViewClicked'");
        target.rlVipAmount = Utils.castView(view, R.id.rl_vip_amount, "field 'rlVipAmount'", RelativeLayout.class);
        viewRlVipAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'tvVipCenter' and method 'onViewClicked'");
        target.tvVipCenter = Utils.castView(view, R.id.tv_vip_center, "field 'tvVipCenter'", TextView.class);
        viewTvVipCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'layoutService'", LinearLayout.class);
        target.vipAmountView = Utils.findRequiredViewAsType(source, R.id.tv_vip_amount, "field 'vipAmountView'", AmountUnitView.class);
        target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
        target.ivVipFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag2, "field 'ivVipFlag2'", ImageView.class);
        target.lightingAnimationView = Utils.findRequiredViewAsType(source, R.id.lighting_animation_view, "field 'lightingAnimationView'", LightingAnimationView.class);
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // recyclerViewInfo is a LinearLayout, not a RecyclerView, bound from ID layout_info.
        target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'recyclerViewInfo'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.llEquity = Utils.findRequiredViewAsType(source, R.id.ll_equity, "field 'llEquity'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_equity_page_01, "field 'llEquityPage01' and method 'onViewClicked'");
        // Stored as a plain View with no cast, so the layout may use any view type for the two
        // equity pages.
        target.llEquityPage01 = view;
        viewLlEquityPage01 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_equity_page_02, "field 'llEquityPage02' and method 'onViewClicked'");
        target.llEquityPage02 = view;
        viewLlEquityPage02 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The order, service and equity lists are only looked up here; this binding attaches no
        // adapter to them.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'layoutOrder'", LinearLayout.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.tvEquityName = Utils.findRequiredViewAsType(source, R.id.tv_equity_name, "field 'tvEquityName'", TextView.class);
        target.rvEquity = Utils.findRequiredViewAsType(source, R.id.rv_equity, "field 'rvEquity'", RecyclerView.class);
        // This view gets a listener but no fragment field, so its description names only the
        // method.
        view = Utils.findRequiredView(source, R.id.ll_my_click_extra, "method 'onViewClicked'");
        viewLlMyClickExtra = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Because of CallSuper, a subclass that overrides unbind must call this method so the ten
     * listeners are detached.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Same guard as the other bindings: target is cleared first, so a repeated unbind throws
        // IllegalStateException.
        MyFragmentOld target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor stored on the fragment; the click-only llMyClickExtra
        // has no field to clear.
        target.ivHeadImg = null;
        target.ivKf = null;
        target.ivSetting = null;
        target.ivVip = null;
        target.ivHeadImgMiddle = null;
        target.rootLayout = null;
        target.layoutUserInfo = null;
        target.layoutUserInfoMiddle = null;
        target.layoutAvator = null;
        target.bgViewVip = null;
        target.bgView = null;
        target.bgViewMiddle = null;
        target.tvNameMiddle = null;
        target.tvPhoneMiddle = null;
        target.layoutVip = null;
        target.rlVipAmount = null;
        target.tvVipCenter = null;
        target.layoutService = null;
        target.vipAmountView = null;
        target.ivVipFlag = null;
        target.ivVipFlag2 = null;
        target.lightingAnimationView = null;
        target.tvName = null;
        target.recyclerViewInfo = null;
        target.tvPhone = null;
        target.llEquity = null;
        target.llEquityPage01 = null;
        target.llEquityPage02 = null;
        target.rvOrder = null;
        target.layoutOrder = null;
        target.tvOrderName = null;
        target.tvAllOrder = null;
        target.rvService = null;
        target.tvServiceName = null;
        target.tvEquityName = null;
        target.rvEquity = null;

        // Listeners are removed before the views are dropped, because each anonymous listener
        // captures target and would otherwise keep the fragment reachable from its views. These
        // fields are never null here, since the constructor either set all ten or threw.
        viewIvHeadImgLeft.setOnClickListener(null);
        viewIvHeadImgLeft = null;
        viewIvVip.setOnClickListener(null);
        viewIvVip = null;
        viewIvHeadImgMiddle.setOnClickListener(null);
        viewIvHeadImgMiddle = null;
        viewTvNameMiddle.setOnClickListener(null);
        viewTvNameMiddle = null;
        viewRlVipAmount.setOnClickListener(null);
        viewRlVipAmount = null;
        viewTvVipCenter.setOnClickListener(null);
        viewTvVipCenter = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewLlEquityPage01.setOnClickListener(null);
        viewLlEquityPage01 = null;
        viewLlEquityPage02.setOnClickListener(null);
        viewLlEquityPage02 = null;
        viewLlMyClickExtra.setOnClickListener(null);
        viewLlMyClickExtra = null;
    }
}
