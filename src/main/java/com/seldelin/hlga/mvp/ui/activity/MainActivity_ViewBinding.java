/*
 * Wires MainActivity's view fields to views in an inflated layout and later releases them. The
 * constructor looks up each id under source with Butter Knife's Utils.findRequiredViewAsType,
 * which fails if a view is missing or has the wrong type, and stores the cast result in the
 * matching package-visible field of the target. unbind then nulls every one of those fields so the
 * activity stops holding views, and it works only once per binding because target is cleared on
 * the first call.
 */
package com.seldelin.hlga.mvp.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.banner.Banner;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; non-null from construction until the first unbind, and
     * the check in unbind relies on that.
     */
    private MainActivity target;

    /**
     * Must run on the UI thread once the layout holding all these ids is under source; the quoted
     * field string only labels the failure message, so a layout lacking any one id stops binding
     * at that lookup.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.btnHasGet = Utils.findRequiredViewAsType(source, R.id.btn_has_get, "field 'btnHasGet'", Button.class);
        target.tvJifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tvJifen'", TextView.class);
        target.llHasGet = Utils.findRequiredViewAsType(source, R.id.ll_has_get, "field 'llHasGet'", LinearLayout.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
        // Field name and view id differ here (recyclerview reads recycler), as they do for
        // layoutMy, layoutMain, layoutFirst, tvRightBtn and tvPoints below, so renaming a field
        // does not change which id it reads.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerview'", CustomRecyclerView.class);
        target.llScan = Utils.findRequiredViewAsType(source, R.id.ll_scan, "field 'llScan'", LinearLayout.class);
        target.layoutMy = Utils.findRequiredViewAsType(source, R.id.ll_my, "field 'layoutMy'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.ll_first, "field 'layoutFirst'", LinearLayout.class);
        target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        target.btnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'btnGet'", Button.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.tvRightBtn = Utils.findRequiredViewAsType(source, R.id.title_right_txt, "field 'tvRightBtn'", TextView.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolbar'", Toolbar.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_give_points, "field 'tvPoints'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.btnGo = Utils.findRequiredViewAsType(source, R.id.btn_go, "field 'btnGo'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call finds target already null and throws IllegalStateException rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields means the binding stops holding the activity
        // while the fields below are released.
        this.target = null;

        target.ivUserIcon = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.btnHasGet = null;
        target.tvJifen = null;
        target.llHasGet = null;
        target.tvNum = null;
        target.tvAll = null;
        target.recyclerview = null;
        target.llScan = null;
        target.layoutMy = null;
        target.layoutMain = null;
        target.layoutFirst = null;
        target.btnCancel = null;
        target.btnGet = null;
        target.appBarLayout = null;
        target.tvRightBtn = null;
        target.mToolbar = null;
        target.banner = null;
        target.tvPoints = null;
        target.tvDate = null;
        target.btnGo = null;
    }
}
