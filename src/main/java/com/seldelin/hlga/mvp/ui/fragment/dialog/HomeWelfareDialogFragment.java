/*
 * Carries one notice through the arguments as a Serializable and shows its title and text with an
 * acknowledge button.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.View;

import com.seldelin.hlga.mvp.bean.HomeWelfareNotifyList;

/**
 * One welfare-arrival notice: its title and text.
 */
public class HomeWelfareDialogFragment extends AlertDialogFragment {

    public static HomeWelfareDialogFragment newInstance(HomeWelfareNotifyList.ContentDTO content) {
        HomeWelfareDialogFragment fragment = new HomeWelfareDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void bind(View view) {
        HomeWelfareNotifyList.ContentDTO content = getArguments() == null ? null
                : (HomeWelfareNotifyList.ContentDTO) getArguments().getSerializable("content");
        // Without content the title and text stay as the layout has them, but the button still
        // gets its text.
        if (content != null) {
            tvTitle.setText(content.getTitle());
            tvContent.setText(content.getContent());
        }
        btnConfirm.setText("我知道了");
    }
}
