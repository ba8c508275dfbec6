package com.seldelin.hlga.mvp.ui.fragment.dialog;

import android.view.View;

/**
 * Explains what a special balance is and where it can be spent.
 */
public class BottomSpecialItemDescFragment extends AlertDialogFragment {

    public static BottomSpecialItemDescFragment newInstance() {
        return new BottomSpecialItemDescFragment();
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("专项余额说明");
        tvContent.setText("专项余额为企业发放的指定用途福利，仅可在指定的商户或商品中使用，不可提现或转赠，请在有效期内使用。");
        btnConfirm.setText("我知道了");
    }
}
