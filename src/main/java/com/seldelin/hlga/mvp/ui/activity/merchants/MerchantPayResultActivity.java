/*
 * Shows the outcome of a payment or of reversing one. start packs the two flags, the message and
 * the amount into the intent. initView reads them back to pick the icon, status text and button
 * label, shows the error text only on failure, and formats the amount. There is no presenter:
 * everything comes from the intent plus the merchant name from UserManager.getUser(). The single
 * button closes the screen.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.MoneyUtil;
import com.seldelin.hlga.util.StatusBarUtil;
import com.seldelin.hlga.util.UserManager;

import java.text.DecimalFormat;

public class MerchantPayResultActivity extends BaseActivity {
    @BindView(R.id.img_status)    ImageView imgStatus;
    @BindView(R.id.tv_status)    TextView tvStatus;
    @BindView(R.id.tv_money)    TextView tvMoney;
    @BindView(R.id.img_merchant)    ImageView imgMerchant;
    @BindView(R.id.tv_merchant_info)    TextView tvMerchantInfo;
    @BindView(R.id.tv_next)    TextView tvNext;
    @BindView(R.id.tv_error_show)    TextView tvErrorShow;

    private boolean isUndo;
    private boolean isSuccess;
    private String errorMsg;
    /**
     * Integer amount taken from the intent, which initView passes to MoneyUtil.divide with 100.0
     * before formatting.
     */
    private int money;

    /**
     * The extra keys written here must match the ones initView reads; the message goes under the
     * errorMsg key.
     */
    public static void start(Context context, boolean isUndo, boolean isSuccess, String msg, int money) {
        Intent intent = new Intent(context, MerchantPayResultActivity.class);
        intent.putExtra("isUndo", isUndo);
        intent.putExtra("isSuccess", isSuccess);
        intent.putExtra("money", money);
        intent.putExtra("errorMsg", msg);
        context.startActivity(intent);
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, true);
        // Absent extras fall back to false and 0, which selects the failed-payment layout and
        // shows the formatted zero amount.
        isUndo = getIntent().getBooleanExtra("isUndo",false);
        isSuccess = getIntent().getBooleanExtra("isSuccess", false);
        money = getIntent().getIntExtra("money",0);
        errorMsg = getIntent().getStringExtra("errorMsg");

        // The undo flag chooses the reversal wording or the collection wording. Within each, the
        // success flag chooses the success or fail icon together with its matching status text and
        // button label.
        if(isUndo) {
            if(isSuccess) {
                imgStatus.setImageResource(R.mipmap.icon_pay_success);
                tvStatus.setText("撤销成功");
                tvNext.setText("完成");
            } else {
                imgStatus.setImageResource(R.mipmap.icon_pay_fail);
                tvStatus.setText("撤销失败");
                tvNext.setText("返回");
            }
        } else {
            if(isSuccess) {
                imgStatus.setImageResource(R.mipmap.icon_pay_success);
                tvStatus.setText("收款成功");
                tvNext.setText("完成");
            } else {
                imgStatus.setImageResource(R.mipmap.icon_pay_fail);
                tvStatus.setText("支付失败");
                tvNext.setText("返回");
            }
        }

        // The error line is hidden on success. On failure it shows errorMsg, which is null and
        // blank if start was given no message.
        if(isSuccess) {
            tvErrorShow.setVisibility(View.GONE);
        } else {
            tvErrorShow.setVisibility(View.VISIBLE);
            tvErrorShow.setText(errorMsg);
        }

        // The #0.00 pattern always keeps at least one digit before the point and exactly two after
        // it. A result of 123.45 prints as 123.45, 0.05 as 0.05 and 0.5 as 0.50. The text is then
        // prefixed with a fullwidth currency sign.
        double rate = MoneyUtil.divide(money, 100.0);
        DecimalFormat df = new DecimalFormat("#0.00");
        tvMoney.setText("\uffe5" + df.format(rate));
        tvMerchantInfo.setText(UserManager.getUser().getMerchantName());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_pay_result;
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                finish();
                break;
        }
    }
}
