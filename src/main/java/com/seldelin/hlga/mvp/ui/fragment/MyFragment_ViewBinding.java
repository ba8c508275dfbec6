/*
 * Binds the fragment's layout views to its fields and routes clicks on thirteen of them to one
 * handler. The constructor looks up each view by id in the given root, casts it to the field's
 * type and writes it into the fragment. For clickable views it also keeps its own reference and
 * installs a debouncing listener that forwards to onViewClicked. unbind may run once: it nulls
 * every field it set and removes each listener, so neither the views nor this object keep the
 * fragment reachable afterwards.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chockqiu.view.LightingAnimationView;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.CircleImageView;
import www.linwg.org.lib.LCardView;

/**
 * One instance covers one bound view tree. It is the Unbinder handed back when the fragment's view
 * is bound.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared first in unbind. A null value marks the bindings as
     * already released.
     */
    private MyFragment target;

    /**
     * References to the views that got a click listener, kept only so unbind can clear those
     * listeners. Views that are only stored in a field need no such copy.
     */
    private View viewIvHeadImgLeft;
    private View viewIvHeadImgMiddle;
    private View viewIvHeadTopAvatar;
    private View viewTvTopName;
    private View viewTvName;
    private View viewTvNameMiddle;
    private View viewTvVipCenter;
    private View viewIvVip;
    private View viewLlBalance2;
    private View viewRlVipAmount;
    private View viewLlEquityPage01;
    private View viewLlEquityPage02;
    private View viewLlMyClickExtra;

    /**
     * Must run on the UI thread because it reads and changes views. If an id below is missing from
     * source, or the view has the wrong class, the lookup throws with the quoted description. So
     * the layout must contain every id used here.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view. The same found View is both cast into
        // the fragment field and kept for unbind.
        View view;
        // findRequiredViewAsType looks up and casts in one call. It is used wherever the view
        // needs no listener.
        target.layoutUserInfo = Utils.findRequiredViewAsType(source, R.id.ll_user_info, "field 'layoutUserInfo'", LinearLayout.class);
        target.layoutUserInfoMiddle = Utils.findRequiredViewAsType(source, R.id.ll_user_info_middle, "field 'layoutUserInfoMiddle'", LinearLayout.class);
        // A plain lookup comes first and castView follows, because the uncast View is also needed
        // for the listener and the unbind copy.
        view = Utils.findRequiredView(source, R.id.iv_head_img_left, "field 'ivHeadImg' and method 'onViewClicked'");
        target.ivHeadImg = Utils.castView(view, R.id.iv_head_img_left, "field 'ivHeadImg'", ImageView.class);
        viewIvHeadImgLeft = view;
        // The anonymous listener captures the final target parameter, so this view keeps the
        // fragment reachable until unbind removes the listener. Debouncing stops rapid repeat taps
        // from each reaching the handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view calls the same handler with itself as the argument, so
                // onViewClicked has to tell them apart by the view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_img_middle, "field 'ivHeadImgMiddle' and method 'onViewClicked'");
        target.ivHeadImgMiddle = Utils.castView(view, R.id.iv_head_img_middle, "field 'ivHeadImgMiddle'", ImageView.class);
        viewIvHeadImgMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head_top_avatar, "field 'ivHeadImgTop' and method 'onViewClicked'");
        target.ivHeadImgTop = Utils.castView(view, R.id.iv_head_top_avatar, "field 'ivHeadImgTop'", CircleImageView.class);
        viewIvHeadTopAvatar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName' and method 'onViewClicked'");
        target.tvTopName = Utils.castView(view, R.id.tv_top_name, "field 'tvTopName'", TextView.class);
        viewTvTopName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
        viewTvName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_name_middle, "field 'tvNameMiddle' and method 'onViewClicked'");
        target.tvNameMiddle = Utils.castView(view, R.id.tv_name_middle, "field 'tvNameMiddle'", TextView.class);
        viewTvNameMiddle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These text views only show data and get no listener. So they have no view field here and
        // no listener clearing in unbind.
        target.tvPhoneMiddle = Utils.findRequiredViewAsType(source, R.id.tv_phone_middle, "field 'tvPhoneMiddle'", TextView.class);
        target.tvTopPhone = Utils.findRequiredViewAsType(source, R.id.tv_top_phone, "field 'tvTopPhone'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vip_center, "field 'tvVipCenter' and method 'onViewClicked'");
        target.tvVipCenter = Utils.castView(view, R.id.tv_vip_center, "field 'tvVipCenter'", TextView.class);
        viewTvVipCenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_vip, "field 'ivVip' and method 'onViewClicked'");
        // ivVip is bound as a TextView, so the widget at iv_vip must be a TextView or a subclass,
        // or castView throws.
        target.ivVip = Utils.castView(view, R.id.iv_vip, "field 'ivVip'", TextView.class);
        viewIvVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.layoutVip = Utils.findRequiredViewAsType(source, R.id.vip_section, "field 'layoutVip'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_balance2, "field 'llBalance2' and method 'onViewClicked'");
        target.llBalance2 = Utils.castView(view, R.id.ll_balance2, "field 'llBalance2'", LinearLayout.class);
        viewLlBalance2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // vipAmountView and tvBalanceV2 use the app's AmountUnitView, so the layout must declare
        // that widget class at these ids.
        target.vipAmountView = Utils.findRequiredViewAsType(source, R.id.tv_vip_amount, "field 'vipAmountView'", AmountUnitView.class);
        view = Utils.findRequiredView(source, R.id.rl_vip_amount, "field 'rlVipAmount' and method 'onViewClicked'");
        target.rlVipAmount = Utils.castView(view, R.id.rl_vip_amount, "field 'rlVipAmount'", RelativeLayout.class);
        viewRlVipAmount = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The equity card's inner views are looked up directly in source. They only need to exist
        // somewhere in that tree, not under a particular parent.
        target.llMyEquity = Utils.findRequiredViewAsType(source, R.id.ll_my_equity, "field 'llMyEquity'", LinearLayout.class);
        target.rlEEquity = Utils.findRequiredViewAsType(source, R.id.rl_e_equity, "field 'rlEEquity'", RelativeLayout.class);
        target.ivEIcon = Utils.findRequiredViewAsType(source, R.id.iv_e_icon, "field 'ivEIcon'", ImageView.class);
        target.tvEName = Utils.findRequiredViewAsType(source, R.id.tv_e_name, "field 'tvEName'", TextView.class);
        target.tvESubName = Utils.findRequiredViewAsType(source, R.id.tv_e_sub_name, "field 'tvESubName'", TextView.class);
        target.tvEAmount = Utils.findRequiredViewAsType(source, R.id.tv_e_amount, "field 'tvEAmount'", TextView.class);
        target.tvEDate = Utils.findRequiredViewAsType(source, R.id.tv_e_date, "field 'tvEDate'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_equity_page_01, "field 'llEquityPage01' and method 'onViewClicked'");
        // The field takes the found View as it is, with no castView step. Any widget type at this
        // id is accepted.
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
        target.ivVipFlag = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag, "field 'ivVipFlag'", ImageView.class);
        target.ivVipFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_vip_flag2, "field 'ivVipFlag2'", ImageView.class);
        // findViewById also matches source itself, so the inflated root may carry root_layout.
        // Whichever view has it must be a RelativeLayout.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
        target.layoutOrder = Utils.findRequiredViewAsType(source, R.id.ll_order, "field 'layoutOrder'", LinearLayout.class);
        target.layoutService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'layoutService'", LinearLayout.class);
        // The recyclerViewInfo fields are bound as LinearLayout, not RecyclerView. The lists
        // themselves are rvEquity, rvOrder, rvProduct and rvService further down.
        target.recyclerViewInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'recyclerViewInfo'", LinearLayout.class);
        target.recyclerViewInfoV1 = Utils.findRequiredViewAsType(source, R.id.layout_info_v1, "field 'recyclerViewInfoV1'", LinearLayout.class);
        target.recyclerViewInfoV2 = Utils.findRequiredViewAsType(source, R.id.layout_info_v2, "field 'recyclerViewInfoV2'", LinearLayout.class);
        target.ivEquityDes = Utils.findRequiredViewAsType(source, R.id.iv_equity_des, "field 'ivEquityDes'", ImageView.class);
        target.lightingAnimationView = Utils.findRequiredViewAsType(source, R.id.lighting_animation_view, "field 'lightingAnimationView'", LightingAnimationView.class);
        target.llTopName = Utils.findRequiredViewAsType(source, R.id.ll_top_name, "field 'llTopName'", LinearLayout.class);
        target.rlBalanceV2Bg = Utils.findRequiredViewAsType(source, R.id.rl_balance_v2_bg, "field 'rlBalanceV2Bg'", RelativeLayout.class);
        target.tvBalanceV2 = Utils.findRequiredViewAsType(source, R.id.tv_balance_v2, "field 'tvBalanceV2'", AmountUnitView.class);
        target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_look_title, "field 'tvProductTitle'", TextView.class);
        target.tvEquityName = Utils.findRequiredViewAsType(source, R.id.tv_equity_name, "field 'tvEquityName'", TextView.class);
        target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
        target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        target.ivKf = Utils.findRequiredViewAsType(source, R.id.iv_kf, "field 'ivKf'", ImageView.class);
        target.ivSetting = Utils.findRequiredViewAsType(source, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        target.ivKfV1 = Utils.findRequiredViewAsType(source, R.id.iv_kf_v1, "field 'ivKfV1'", ImageView.class);
        target.ivSettingV1 = Utils.findRequiredViewAsType(source, R.id.iv_setting_v1, "field 'ivSettingV1'", ImageView.class);
        target.tvKfV1 = Utils.findRequiredViewAsType(source, R.id.tv_kf_v1, "field 'tvKfV1'", TextView.class);
        target.tvSettingV1 = Utils.findRequiredViewAsType(source, R.id.tv_setting_v1, "field 'tvSettingV1'", TextView.class);
        target.llKfV1 = Utils.findRequiredViewAsType(source, R.id.ll_kf_v1, "field 'llKfV1'", LinearLayout.class);
        target.llSettingV1 = Utils.findRequiredViewAsType(source, R.id.ll_setting_v1, "field 'llSettingV1'", LinearLayout.class);
        target.ivTitleBg = Utils.findRequiredViewAsType(source, R.id.iv_title_bg, "field 'ivTitleBg'", ImageView.class);
        target.layoutAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator_bg, "field 'layoutAvator'", ImageView.class);
        target.layoutEquityTitle = Utils.findRequiredViewAsType(source, R.id.layout_equity_title, "field 'layoutEquityTitle'", RelativeLayout.class);
        target.tvAllEquity = Utils.findRequiredViewAsType(source, R.id.tv_all_equity, "field 'tvAllEquity'", TextView.class);
        target.tvAllOrder = Utils.findRequiredViewAsType(source, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", TextView.class);
        target.recyclerViewInfoV3 = Utils.findRequiredViewAsType(source, R.id.layout_info_v3, "field 'recyclerViewInfoV3'", LinearLayout.class);
        target.lCardEquityCard = Utils.findRequiredViewAsType(source, R.id.l_card_equity_card, "field 'lCardEquityCard'", LCardView.class);
        // These four RecyclerViews are only found here. No adapter or layout manager is set in
        // this class, so something else must attach them before the lists can show items.
        target.rvEquity = Utils.findRequiredViewAsType(source, R.id.rv_equity, "field 'rvEquity'", RecyclerView.class);
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.rvProduct = Utils.findRequiredViewAsType(source, R.id.rv_product, "field 'rvProduct'", RecyclerView.class);
        target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
        target.clTitleBarRight = Utils.findRequiredViewAsType(source, R.id.cl_title_bar_right, "field 'clTitleBarRight'", ConstraintLayout.class);
        target.scrollerView = Utils.findRequiredViewAsType(source, R.id.scroller_view, "field 'scrollerView'", NestedScrollView.class);
        target.bgView = Utils.findRequiredViewAsType(source, R.id.view_bg, "field 'bgView'", ImageView.class);
        target.bgViewMiddle = Utils.findRequiredViewAsType(source, R.id.view_bg_middle, "field 'bgViewMiddle'", ImageView.class);
        target.bgViewVip = Utils.findRequiredViewAsType(source, R.id.view_bg_vip, "field 'bgViewVip'", ImageView.class);
        // This view is wired for clicks only. No fragment field receives it, so only
        // viewLlMyClickExtra holds it, and unbind drops that reference after removing the
        // listener.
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
     * Releases the fragment's view fields and listeners. The view tree can then be collected while
     * the fragment object itself lives on.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before clearing the field. The rest of the method can still use
        // it while this object already reads as unbound.
        MyFragment target = this.target;
        // A second unbind finds target null and throws instead of touching the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every field the constructor assigned. A field added to the constructor needs a
        // matching line here, or the fragment keeps that view after its view tree is gone.
        target.layoutUserInfo = null;
        target.layoutUserInfoMiddle = null;
        target.ivHeadImg = null;
        target.ivHeadImgMiddle = null;
        target.ivHeadImgTop = null;
        target.tvTopName = null;
        target.tvName = null;
        target.tvNameMiddle = null;
        target.tvPhoneMiddle = null;
        target.tvTopPhone = null;
        target.tvPhone = null;
        target.tvVipCenter = null;
        target.ivVip = null;
        target.layoutVip = null;
        target.llBalance2 = null;
        target.vipAmountView = null;
        target.rlVipAmount = null;
        target.llMyEquity = null;
        target.rlEEquity = null;
        target.ivEIcon = null;
        target.tvEName = null;
        target.tvESubName = null;
        target.tvEAmount = null;
        target.tvEDate = null;
        target.llEquityPage01 = null;
        target.llEquityPage02 = null;
        target.ivVipFlag = null;
        target.ivVipFlag2 = null;
        target.rootLayout = null;
        target.layoutOrder = null;
        target.layoutService = null;
        target.recyclerViewInfo = null;
        target.recyclerViewInfoV1 = null;
        target.recyclerViewInfoV2 = null;
        target.ivEquityDes = null;
        target.lightingAnimationView = null;
        target.llTopName = null;
        target.rlBalanceV2Bg = null;
        target.tvBalanceV2 = null;
        target.tvProductTitle = null;
        target.tvEquityName = null;
        target.tvOrderName = null;
        target.tvServiceName = null;
        target.ivKf = null;
        target.ivSetting = null;
        target.ivKfV1 = null;
        target.ivSettingV1 = null;
        target.tvKfV1 = null;
        target.tvSettingV1 = null;
        target.llKfV1 = null;
        target.llSettingV1 = null;
        target.ivTitleBg = null;
        target.layoutAvator = null;
        target.layoutEquityTitle = null;
        target.tvAllEquity = null;
        target.tvAllOrder = null;
        target.tvLoading = null;
        target.recyclerViewInfoV3 = null;
        target.lCardEquityCard = null;
        target.rvEquity = null;
        target.rvOrder = null;
        target.rvProduct = null;
        target.rvService = null;
        target.clTitleBarRight = null;
        target.scrollerView = null;
        target.bgView = null;
        target.bgViewMiddle = null;
        target.bgViewVip = null;

        // Each listener is removed before its reference is dropped, because the listener holds the
        // fragment. These references are non-null here, since the constructor either set all of
        // them or threw.
        viewIvHeadImgLeft.setOnClickListener(null);
        viewIvHeadImgLeft = null;
        viewIvHeadImgMiddle.setOnClickListener(null);
        viewIvHeadImgMiddle = null;
        viewIvHeadTopAvatar.setOnClickListener(null);
        viewIvHeadTopAvatar = null;
        viewTvTopName.setOnClickListener(null);
        viewTvTopName = null;
        viewTvName.setOnClickListener(null);
        viewTvName = null;
        viewTvNameMiddle.setOnClickListener(null);
        viewTvNameMiddle = null;
        viewTvVipCenter.setOnClickListener(null);
        viewTvVipCenter = null;
        viewIvVip.setOnClickListener(null);
        viewIvVip = null;
        viewLlBalance2.setOnClickListener(null);
        viewLlBalance2 = null;
        viewRlVipAmount.setOnClickListener(null);
        viewRlVipAmount = null;
        viewLlEquityPage01.setOnClickListener(null);
        viewLlEquityPage01 = null;
        viewLlEquityPage02.setOnClickListener(null);
        viewLlEquityPage02 = null;
        viewLlMyClickExtra.setOnClickListener(null);
        viewLlMyClickExtra = null;
    }
}
