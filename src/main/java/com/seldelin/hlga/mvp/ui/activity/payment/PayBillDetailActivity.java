/*
 * Shows the bill for the account passed in "account": amount, payee, user number and user name,
 * with the business type from "type". The commit button is enabled only for a positive amount, and
 * after that the agreement checkbox decides it. Committing asks AccountPresenter to create a
 * utility-payment order. onOrderReceived passes that order to OrderPayActivity under request
 * 10011, and a RESULT_OK reply closes this screen. The title bar's right text opens the payment
 * record list for the same type.
 */
package com.seldelin.hlga.mvp.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.payment.LifeCardList;
import com.seldelin.hlga.mvp.bean.payment.LifePayAccount;
import com.seldelin.hlga.mvp.presenter.AccountPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.pay.OrderPayActivity;
import com.seldelin.hlga.mvp.view.PayAccountView;
import com.seldelin.hlga.widget.TitleBarView;

import javax.inject.Inject;

/**
 * 生活缴费——账单详情
 */
public class PayBillDetailActivity extends BaseActivity implements PayAccountView, CompoundButton.OnCheckedChangeListener, View.OnClickListener {


    private TitleBarView titleBar;
    private View moneyLayout;
    private TextView emptyText;
    private TextView moneyText;
    private TextView payeeText;
    private TextView payNumText;
    private TextView payNameText;

    private CheckBox agreeCheckBox;
    private TextView policyText;
    private Button commitButton;

    //账单信息
    private LifePayAccount payAccount;

    //业务类型
    private int accountType;

    @Inject
    AccountPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_bill_detail;
    }

    @Override
    public void injectDependencies() {
        activityComponent.inject(this);
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return presenter;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Defaults to 0 when missing. The type is used for the order request and is passed on to
        // the record page.
        accountType = getIntent().getIntExtra("type", 0);
        // May be null, in which case refreshAccountView returns and every view keeps its layout
        // defaults.
        payAccount = (LifePayAccount) getIntent().getSerializableExtra("account");
        initView();
        refreshAccountView();
    }

    @Override
    public void onLifeCardListLoaded(LifeCardList data) {

    }

    @Override
    public void onPayAccountLoaded(LifePayAccount data) {

    }

    @Override
    public void onAccountBound(LifePayAccount account) {

    }

    @Override
    public void onOrderReceived(HeXinPayOrder data) {
        hideLoading();
        openOrderPay(data);
    }

    @Override
    public void onRequestFailed() {

    }

    /**
     * 初始化控件
     */
    private void initView() {
        // These two lookups keep no reference and change nothing.
        findViewById(R.id.layout_top);
        findViewById(R.id.layout_bottom);

        titleBar = findViewById(R.id.title_bar);
        //提示信息
        emptyText = findViewById(R.id.tv_bill_empty);

        //账单金额布局
        moneyLayout = findViewById(R.id.layout_money);
        //账单金额
        moneyText = findViewById(R.id.tv_bill_money);

        //收款单位
        payeeText = findViewById(R.id.tv_bill_payee);
        //用户号
        payNumText = findViewById(R.id.tv_bill_num);
        //用户户名
        payNameText = findViewById(R.id.tv_bill_name);
        //同意协议
        agreeCheckBox = findViewById(R.id.cb_agree);
        policyText = findViewById(R.id.tv_policy);
        commitButton = findViewById(R.id.btn_bill_commit);

        //设置监听
        agreeCheckBox.setOnCheckedChangeListener(this);
        policyText.setOnClickListener(this);
        commitButton.setOnClickListener(this);

        // The right-hand title text opens the record list for the current business type.
        titleBar.setOnRightTextClickListener(view -> openRecordPage(view));
    }

    /**
     * 更新账单信息
     */
    private void refreshAccountView() {
        if (payAccount == null) {
            return;
        }
        //设置标题
        titleBar.setTitleText(payAccount.getAccountNickName());
        // Float.compare greater than 0 selects only a positive amount; 0 or a negative amount
        // shows the empty notice and disables commit.
        if (Float.compare(payAccount.getMoney(), 0) > 0) {
            // The stored amount is divided by 100 for display; for example, 1250 becomes "12.5"
            // inside the string resource.
            String formatText = getString(R.string.pay_bill_detail_tv_bill_money, payAccount.getMoney() / 100.0f + "");
            SpannableStringBuilder builder = new SpannableStringBuilder(formatText);
            //设置金额字体大小
            int pos = formatText.indexOf("元");
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(33, true);
            builder.setSpan(sizeSpan, 0, pos, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            //显示文本
            moneyText.setText(builder);
            moneyLayout.setVisibility(View.VISIBLE);
            emptyText.setVisibility(View.GONE);
            //设置提交按钮
            commitButton.setEnabled(true);
        } else {
            //提示信息
            emptyText.setVisibility(View.VISIBLE);
            moneyLayout.setVisibility(View.GONE);
            //设置提交按钮
            commitButton.setEnabled(false);
        }
        //收款单位名称
        payeeText.setText(payAccount.getPayeeName());
        //用户号
        payNumText.setText(payAccount.getPayNum());
        //用户户名
        payNameText.setText(payAccount.getPayName());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // For a positive bill the button follows the checkbox; otherwise it stays disabled
        // whatever the box shows.
        if (Float.compare(payAccount.getMoney(), 0) > 0) {
            commitButton.setEnabled(isChecked);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_policy:
                openWebPage("http://203.0.113.10:39005/service_protocol/livingExpenses_service_protocol.html");
                break;
            case R.id.btn_bill_commit:
                // The raw stored amount and user number are sent, not the divided display value.
                submitOrder(payAccount.getMoney(), payAccount.getPayNum());
                break;
        }
    }

    /**
     * 提交生活缴费订单
     */
    private void submitOrder(float amount, String payNum) {
        showLoading("生成订单...");
        // The cast drops any fraction, so 1250.0 is sent as 1250, in the same hundredths unit as
        // the stored amount.
        presenter.createLifePayOrder(accountType, payNum, (int) (amount));
    }

    private void openOrderPay(HeXinPayOrder payOrder) {
        // When the order is null nothing happens; the loading view was already hidden in
        // onOrderReceived.
        if (payOrder != null) {
            Intent intent = new Intent(this, OrderPayActivity.class);
            intent.putExtra("orderToPay", payOrder);
            // 10011 is the request code checked in onActivityResult.
            startActivityForResult(intent,10011);
        }
    }

    private void openRecordPage(View view) {
        Intent intent = new Intent(this, PaymentRecordActivity.class);
        intent.putExtra("type", accountType);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // OrderPayActivity's returnPayResult always sets RESULT_OK, so this screen closes whenever
        // that screen ends through it, whatever the payResult extra holds.
        if (requestCode == 10011 && resultCode == RESULT_OK) {
            closeActivity();
        }
    }

    private void closeActivity() {
        finish();
    }

}
