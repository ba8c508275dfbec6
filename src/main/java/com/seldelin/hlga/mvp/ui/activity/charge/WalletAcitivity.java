/*
 * Shows the signed-in user's wallet: a balance line and two rows that open recharge and the record
 * list. The balance is read again in onResume instead of in initView, so returning from the
 * recharge screen shows the current amount.
 */
package com.seldelin.hlga.mvp.ui.activity.charge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MyRecordActivity;
import com.seldelin.hlga.mvp.ui.recharge.RechargeActivity;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * My wallet: the balance (fen) of the signed-in user, with recharge and the account records.
 */
public class WalletAcitivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        // Returned through getLayoutId, so the base class sets this layout before initView runs.
        return R.layout.activity_wallet;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("我的钱包");
        // Each tap starts a new screen instance. Nothing is passed in the intent.
        findViewById(R.id.rl_recharge).setOnClickListener(v -> startActivity(new Intent(this, RechargeActivity.class)));
        findViewById(R.id.rl_record).setOnClickListener(v -> startActivity(new Intent(this, MyRecordActivity.class)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When no user is signed in, the balance shows 0. For example, an amount of 12345 fen is
        // divided by 100f into 123.45, then formatted and wrapped in the prefix and suffix text.
        User user = UserManager.getUser();
        ((TextView) findViewById(R.id.tv_balance)).setText("余额 "
                + MoneyUtils.formatAmount(user == null ? 0 : user.getAmount() / 100f) + " 元");
    }
}
