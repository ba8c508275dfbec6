/*
 * Connects HomeFragmentV2's annotated fields to the views in its inflated layout and routes taps
 * on con_lay to onViewClicked. The constructor looks up each view by id and fails if one is
 * missing or of the wrong type, and unbind releases those references once.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.CustomRecyclerView;

public class HomeFragmentV2_ViewBinding implements Unbinder {
    private HomeFragmentV2 target;

    private View conLayView;

    @UiThread
    public HomeFragmentV2_ViewBinding(final HomeFragmentV2 target, View source) {
        this.target = target;

        target.imgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'imgHeadLeft'", ImageView.class);
        target.llMsgNum = Utils.findRequiredViewAsType(source, R.id.ll_msg_num, "field 'llMsgNum'", LinearLayout.class);
        target.tvMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_msg_num, "field 'tvMsgNum'", TextView.class);
        target.viewHead = Utils.findRequiredView(source, R.id.view_head, "field 'viewHead'");
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", LinearLayoutCompat.class);
        target.mHomeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler, "field 'mHomeRecyclerView'", CustomRecyclerView.class);

        conLayView = Utils.findRequiredView(source, R.id.con_lay, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, so one quick double tap opens one
        // screen rather than two.
        conLayView.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragmentV2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHeadLeft = null;
        target.llMsgNum = null;
        target.tvMsgNum = null;
        target.viewHead = null;
        target.titleBar = null;
        target.mHomeRecyclerView = null;

        conLayView.setOnClickListener(null);
        conLayView = null;
    }
}
