/*
 * Connects TabActivity's tab views to its fields. The constructor looks up each of the thirteen
 * ids in the source view, checks its type and assigns it to the matching field, and unbind sets
 * those fields back to null. A view that is missing from the layout or has the wrong type makes
 * the lookup fail, with an error message that names the field.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;

public class TabActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which marks the bindings as cleared.
     */
    private TabActivity target;

    @UiThread
    public TabActivity_ViewBinding(TabActivity target, View source) {
        this.target = target;

        target.layoutMy = Utils.findRequiredViewAsType(source,R.id.ll_my,"field 'layoutMy'", LinearLayout.class);
        target.layoutMain = Utils.findRequiredViewAsType(source,R.id.ll_main, "field 'layoutMain'", LinearLayout.class);
        target.layoutTravel = Utils.findRequiredViewAsType(source,R.id.ll_travel, "field 'layoutTravel'", LinearLayout.class);
        target.layoutNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'layoutNews'", LinearLayout.class);
        // viewLine is a plain View field, so it is looked up without a type check.
        target.viewLine = Utils.findRequiredView(source,R.id.v_line,"field 'viewLine'");
        target.ivMy = Utils.findRequiredViewAsType(source,R.id.iv_my, "field 'ivMy'", ImageView.class);
        target.tvMy = Utils.findRequiredViewAsType(source,R.id.tv_my,"field 'tvMy'", TextView.class);
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.iv_main,"field 'ivMain'", ImageView.class);
        target.tvMain = Utils.findRequiredViewAsType(source, R.id.tv_main,"field 'tvMain'", TextView.class);
        target.ivTravel = Utils.findRequiredViewAsType(source,R.id.iv_travel, "field 'ivTravel'", ImageView.class);
        target.tvTravel = Utils.findRequiredViewAsType(source,R.id.tv_travel, "field 'tvTravel'", TextView.class);
        target.ivNews = Utils.findRequiredViewAsType(source,R.id.iv_news, "field 'ivNews'", ImageView.class);
        target.tvNews = Utils.findRequiredViewAsType(source,R.id.tv_news, "field 'tvNews'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TabActivity target = this.target;
        // A second unbind finds target already null and throws. Clearing this.target before the
        // fields is what makes that check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to these views.
        target.layoutMy = null;
        target.layoutMain = null;
        target.layoutTravel = null;
        target.layoutNews = null;
        target.viewLine = null;
        target.ivMy = null;
        target.tvMy = null;
        target.ivMain = null;
        target.tvMain = null;
        target.ivTravel = null;
        target.tvTravel = null;
        target.ivNews = null;
        target.tvNews = null;
    }
}
