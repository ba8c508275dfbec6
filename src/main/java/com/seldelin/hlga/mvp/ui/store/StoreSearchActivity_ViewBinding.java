/*
 * Binds StoreSearchActivity's view fields by resource id, each with a class check, in the
 * constructor, and nulls them in unbind, which may run only once.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.seldelin.hlga.R;

public class StoreSearchActivity_ViewBinding implements Unbinder {
    private StoreSearchActivity target;

    @UiThread
    public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
        this.target = target;

        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
        target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
        target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        // layoutLeft is bound from rl_left and must be a RelativeLayout.
        target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'layoutLeft'", RelativeLayout.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        // rlDel and ivDel are separate lookups: the container from rl_del and the icon from
        // iv_del.
        target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreSearchActivity target = this.target;
        // A repeated unbind throws IllegalStateException because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on the activity's view fields are null, so code running later must not touch
        // them.
        target.tvSearch = null;
        target.etKey = null;
        target.labelsView = null;
        target.ivDel = null;
        target.tvCity = null;
        target.layoutLeft = null;
        target.llTitle = null;
        target.rlDel = null;
    }
}
