/*
 * Binds MerchantBillActivity's views and click handling to a root view, and later releases them.
 * The constructor looks up each required id under the source view, stores typed views in the
 * activity's fields, and gives eleven views a debouncing listener that forwards to the activity's
 * single onViewClicked. unbind must be called once: it clears the target, nulls every bound field
 * and removes each listener.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class MerchantBillActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null means the bindings are already cleared.
     */
    private MerchantBillActivity target;

    /**
     * Each clickable view is kept here so unbind can remove its listener. Reset, ok, search,
     * ll_right, the title's left button and the two select rows have no field in the activity, so
     * this is the only reference to them.
     */
    private View viewTvCustomTime;
    private View viewTvDay;
    private View viewTvWeek;
    private View viewTvMonth;
    private View viewTvReset;
    private View viewTvOk;
    private View viewTvSearch;
    private View viewLlRight;
    private View viewTitleLeftBtn;
    private View viewLlMerchantSelect;
    private View viewLlOperatorSelect;

    /**
     * Must run on the main thread after the layout exists. Every lookup is required: a missing id,
     * or a view of the wrong class, throws at once, and the quoted text names the field or method
     * in the error message.
     */
    @UiThread
    public MerchantBillActivity_ViewBinding(final MerchantBillActivity target, View source) {
        this.target = target;

        View view;
        // A view that is found but is not a DrawerLayout fails here, and no later field is bound.
        target.dlView = Utils.findRequiredViewAsType(source, R.id.dl_view, "field 'dlView'", DrawerLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvReverse = Utils.findRequiredViewAsType(source, R.id.tv_reverse, "field 'tvReverse'", TextView.class);
        target.tvReverseCount = Utils.findRequiredViewAsType(source, R.id.tv_reverse_count, "field 'tvReverseCount'", TextView.class);
        // The id must resolve to a CustomRecyclerView, not just any RecyclerView.
        target.recyView = Utils.findRequiredViewAsType(source, R.id.recy_view, "field 'recyView'", CustomRecyclerView.class);
        target.etPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'etPhoneNum'", EditText.class);
        // One lookup serves two roles here: it fills the tvCustomTime field, and it becomes the
        // click source stored for unbind.
        view = Utils.findRequiredView(source, R.id.tv_custom_time, "field 'tvCustomTime' and method 'onViewClicked'");
        target.tvCustomTime = Utils.castView(view, R.id.tv_custom_time, "field 'tvCustomTime'", TextView.class);
        viewTvCustomTime = view;
        // The debouncing listener drops further clicks that arrive before the main thread's next
        // pass, so a fast double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target forwards to the same handler, so onViewClicked must tell the
                // views apart by their ids.
                target.onViewClicked(p0);
            }
        });
        // Plain RecyclerView binding, unlike recyView above.
        target.recyCollType = Utils.findRequiredViewAsType(source, R.id.recy_coll_type, "field 'recyCollType'", RecyclerView.class);
        target.imgDay = Utils.findRequiredViewAsType(source, R.id.img_day, "field 'imgDay'", ImageView.class);
        // tvDay, tvWeek and tvMonth follow the same pattern as tvCustomTime: one lookup both fills
        // the field and sets the click source. Their imgDay, imgWeek and imgMonth partners are
        // bound without listeners.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
        target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        viewTvDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgWeek = Utils.findRequiredViewAsType(source, R.id.img_week, "field 'imgWeek'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_week, "field 'tvWeek' and method 'onViewClicked'");
        target.tvWeek = Utils.castView(view, R.id.tv_week, "field 'tvWeek'", TextView.class);
        viewTvWeek = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.imgMonth = Utils.findRequiredViewAsType(source, R.id.img_month, "field 'imgMonth'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        viewTvMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These views are bound only as fields and get no click handling.
        target.imgNoData = Utils.findRequiredViewAsType(source, R.id.img_no_data, "field 'imgNoData'", ImageView.class);
        target.tvShow1 = Utils.findRequiredViewAsType(source, R.id.tv_show1, "field 'tvShow1'", TextView.class);
        target.tvShow2 = Utils.findRequiredViewAsType(source, R.id.tv_show2, "field 'tvShow2'", TextView.class);
        target.tvShow3 = Utils.findRequiredViewAsType(source, R.id.tv_show3, "field 'tvShow3'", TextView.class);
        target.tvShow4 = Utils.findRequiredViewAsType(source, R.id.tv_show4, "field 'tvShow4'", TextView.class);
        target.recyMerchant = Utils.findRequiredViewAsType(source, R.id.recy_merchant, "field 'recyMerchant'", RecyclerView.class);
        target.llTType = Utils.findRequiredViewAsType(source, R.id.ll_t_type, "field 'llTType'", LinearLayout.class);
        target.llMerchant = Utils.findRequiredViewAsType(source, R.id.ll_merchant, "field 'llMerchant'", LinearLayout.class);
        target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
        target.imgMerchant = Utils.findRequiredViewAsType(source, R.id.img_merchant, "field 'imgMerchant'", ImageView.class);
        target.recyOperator = Utils.findRequiredViewAsType(source, R.id.recy_operator, "field 'recyOperator'", RecyclerView.class);
        target.imgOperator = Utils.findRequiredViewAsType(source, R.id.img_operator, "field 'imgOperator'", ImageView.class);
        // llSelect is the last plain field binding. Every lookup after it is for clicks only.
        target.llSelect = Utils.findRequiredViewAsType(source, R.id.ll_select, "field 'llSelect'", LinearLayout.class);
        // Click-only lookup. The view gets a listener but no activity field.
        view = Utils.findRequiredView(source, R.id.tv_reset, "method 'onViewClicked'");
        viewTvReset = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
        viewTvOk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_search is the last of the drawer's three buttons. reset, ok and search all route to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
        viewTvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_right, "method 'onViewClicked'");
        viewLlRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This listener on the title's left button is bound in addition to whatever the base
        // activity sets on its title bar.
        view = Utils.findRequiredView(source, R.id.title_left_btn, "method 'onViewClicked'");
        viewTitleLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both select rows are click-only. Their lists and icons are bound as separate fields
        // above.
        view = Utils.findRequiredView(source, R.id.ll_merchant_select, "method 'onViewClicked'");
        viewLlMerchantSelect = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_operator_select, "method 'onViewClicked'");
        viewLlOperatorSelect = view;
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
        // The target is copied to a local first, so the fields can still be cleared after the
        // member is nulled.
        MerchantBillActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the member first lets a repeated call hit the check above.
        this.target = null;

        // The view fields are nulled so the activity no longer refers to the view tree after
        // unbind.
        target.dlView = null;
        target.tvTitle = null;
        target.tvRight = null;
        target.tvSum = null;
        target.tvCount = null;
        target.tvReverse = null;
        target.tvReverseCount = null;
        target.recyView = null;
        target.etPhoneNum = null;
        target.tvCustomTime = null;
        target.recyCollType = null;
        target.imgDay = null;
        target.tvDay = null;
        target.imgWeek = null;
        target.tvWeek = null;
        target.imgMonth = null;
        target.tvMonth = null;
        target.imgNoData = null;
        target.tvShow1 = null;
        target.tvShow2 = null;
        target.tvShow3 = null;
        target.tvShow4 = null;
        target.recyMerchant = null;
        target.llTType = null;
        target.llMerchant = null;
        target.tvMerchantName = null;
        target.imgMerchant = null;
        target.recyOperator = null;
        target.imgOperator = null;
        target.llSelect = null;

        // Listener removal covers all eleven click sources, including the ones without activity
        // fields. Each is set to null so the view no longer holds the activity through the
        // listener.
        viewTvCustomTime.setOnClickListener(null);
        viewTvCustomTime = null;
        viewTvDay.setOnClickListener(null);
        viewTvDay = null;
        viewTvWeek.setOnClickListener(null);
        viewTvWeek = null;
        viewTvMonth.setOnClickListener(null);
        viewTvMonth = null;
        viewTvReset.setOnClickListener(null);
        viewTvReset = null;
        viewTvOk.setOnClickListener(null);
        viewTvOk = null;
        viewTvSearch.setOnClickListener(null);
        viewTvSearch = null;
        viewLlRight.setOnClickListener(null);
        viewLlRight = null;
        viewTitleLeftBtn.setOnClickListener(null);
        viewTitleLeftBtn = null;
        viewLlMerchantSelect.setOnClickListener(null);
        viewLlMerchantSelect = null;
        viewLlOperatorSelect.setOnClickListener(null);
        viewLlOperatorSelect = null;
    }
}
