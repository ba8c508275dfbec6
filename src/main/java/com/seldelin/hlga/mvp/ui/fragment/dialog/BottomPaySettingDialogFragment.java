/*
 * A standalone DialogFragment, not based on the common alert. It hosts one of two child fragments
 * in fl_content and switches between them from two tab labels; both children are built from the
 * same fund type read from the arguments.
 */
package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.ui.fragment.PayMethodChildFragment;
import com.seldelin.hlga.mvp.ui.fragment.PaySettingChildFragment;

/**
 * Bottom sheet of the payment code's channel settings for one fund: the deduction order and the
 * shortfall pay method, one tab each.
 */
public class BottomPaySettingDialogFragment extends DialogFragment {

    /**
     * Tab labels whose selected state marks which child is shown.
     */
    private TextView tvSetting;
    private TextView tvMethod;

    public static BottomPaySettingDialogFragment newInstance(AccountFundingTypes fundType) {
        BottomPaySettingDialogFragment fragment = new BottomPaySettingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("fundType", fundType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_pay_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments the fund type is null, and that null is passed to the children
        // unchanged.
        AccountFundingTypes fundType = getArguments() == null ? null
                : (AccountFundingTypes) getArguments().getSerializable("fundType");
        tvSetting = view.findViewById(R.id.tv_pay_setting);
        tvMethod = view.findViewById(R.id.tv_pay_method);
        // Each tap creates a new child, so going back to a tab rebuilds it instead of restoring
        // its earlier state.
        tvSetting.setOnClickListener(v -> showTab(PaySettingChildFragment.newInstance(fundType), true));
        tvMethod.setOnClickListener(v -> showTab(PayMethodChildFragment.newInstance(fundType), false));
        view.findViewById(R.id.iv_close).setOnClickListener(v -> dismissAllowingStateLoss());
        // Runs only on first creation; after re-creation the child manager brings back the shown
        // child itself, and a replace here would discard it.
        if (savedInstanceState == null) {
            showTab(PaySettingChildFragment.newInstance(fundType), true);
        }
    }

    /**
     * true selects the settings tab and false the method tab, so exactly one label is selected
     * after each call.
     */
    private void showTab(Fragment fragment, boolean setting) {
        tvSetting.setSelected(setting);
        tvMethod.setSelected(!setting);
        // replace removes whatever child is in fl_content first, and the change is not added to
        // the back stack, so Back does not return to the earlier tab.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_content, fragment).commitAllowingStateLoss();
    }
}
