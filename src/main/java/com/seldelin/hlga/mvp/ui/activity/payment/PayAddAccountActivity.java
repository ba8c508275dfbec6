/*
 * Binds a new utility-payment account. The caller supplies the business type and, optionally, a
 * list of payment companies. The user types an account number and, if more than one company
 * exists, picks one through PaySelectCompanyActivity under request 2001. submitBinding then sends
 * the type, number and selected company code to AccountPresenter. When onAccountBound delivers the
 * bound account, the screen opens PayBillDetailActivity with it and finishes itself. The commit
 * button tracks whether the trimmed input is non-empty, and onClick checks the same rule again.
 */
package com.seldelin.hlga.mvp.ui.activity.payment;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.pay.HeXinPayOrder;
import com.seldelin.hlga.mvp.bean.payment.LifeCardList;
import com.seldelin.hlga.mvp.bean.payment.LifePayAccount;
import com.seldelin.hlga.mvp.bean.payment.LifePayCompany;
import com.seldelin.hlga.mvp.presenter.AccountPresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.view.PayAccountView;
import com.seldelin.hlga.util.ToastUtil;
import com.seldelin.hlga.widget.TitleBarView;

import java.io.Serializable;
import java.util.List;

import javax.inject.Inject;

/**
 * 生活缴费——绑定缴费账户
 */
public class PayAddAccountActivity extends BaseActivity implements PayAccountView, View.OnClickListener {

    private TitleBarView titleBar;
    private View companyLayout;
    private TextView companyNameText;
    private EditText accountNumInput;
    private Button commitButton;

    //业务类型
    private int accountType;

    //所有的缴费公司列表
    private List<LifePayCompany> companies;
    //当前选中的公司下标，默认选第一个
    private int selectedCompanyIndex = 0;

    @Inject
    AccountPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_add_account;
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
        // The isEmpty flag is read but not kept.
        getIntent().getBooleanExtra("isEmpty", false);
        // Defaults to 0 when missing. The type picks the title, goes into the bind request and is
        // forwarded to the bill detail screen.
        accountType = getIntent().getIntExtra("type", 0);
        // May be null. refreshCompanyView then returns early and submitBinding sends no company code.
        companies = (List<LifePayCompany>) getIntent().getSerializableExtra("lifeCompanyList");
        initView();
    }

    @Override
    public void onLifeCardListLoaded(LifeCardList data) {

    }

    @Override
    public void onAccountBound(LifePayAccount account) {
        hideLoading();
        // The bill detail screen replaces this one, so back from there skips the binding form.
        openBillDetail(account);
    }

    @Override
    public void onPayAccountLoaded(LifePayAccount data) {

    }

    @Override
    public void onOrderReceived(HeXinPayOrder data) {

    }

    @Override
    public void onRequestFailed() {

    }

    private void initView() {
        titleBar = findViewById(R.id.title_bar);

        companyLayout = findViewById(R.id.layout_company_name);
        //公司名称文本
        companyNameText = findViewById(R.id.tv_paynum_name);
        //账号输入框
        accountNumInput = findViewById(R.id.et_paynum_num);
        //提交按钮
        commitButton = findViewById(R.id.btn_paynum_commit);
        //设置标题
        titleBar.setTitleText(PayListActivity.getTitleByType(this, accountType));

        commitButton.setOnClickListener(this);
        companyLayout.setOnClickListener(this);


        // Only afterTextChanged acts. The button's state before the first edit comes from the
        // layout, not from this watcher.
        accountNumInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace counts as empty: "   " disables the button, while " 123 " enables it.
                if (s == null || s.toString().trim().isEmpty()) {
                    commitButton.setEnabled(false);
                } else {
                    commitButton.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running the refresh in onResume covers both the first display and the return from the
        // company selector.
        refreshCompanyView();
    }

    /**
     * 更新生活缴费公司视图
     */
    private void refreshCompanyView() {
        // With no companies, the row cannot be tapped and the name text keeps whatever the layout
        // shows.
        if (companies == null || companies.isEmpty()) {
            companyLayout.setClickable(false);
            return;
        }
        //显示公司名称
        companyNameText.setText(companies.get(selectedCompanyIndex).getRealName());

        // The arrow and the tap target appear only when there is a real choice. A single company
        // is shown without either.
        if (companies.size() > 1) {
            companyNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.arrow_right), null);
            //设置图标后可以点击
            companyLayout.setClickable(true);
        } else {
            companyNameText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            companyLayout.setClickable(false);
        }
    }

    private void openBillDetail(LifePayAccount account) {
        Intent intent = new Intent(this, PayBillDetailActivity.class);
        intent.putExtra("type", accountType);
        intent.putExtra("account", account);
        startActivity(intent);
        finish();
    }

    private void openCompanySelector() {
        Intent intent = new Intent(this, PaySelectCompanyActivity.class);
        // The list is forwarded with the current index, so the selector can mark the current
        // choice.
        intent.putExtra("lifeCompanyList", (Serializable) companies);
        intent.putExtra("selectedItem", selectedCompanyIndex);
        // 2001 is the request code matched in onActivityResult.
        startActivityForResult(intent, 2001);
    }

    /**
     * 添加新的缴费账户
     */
    private void submitBinding() {
        showLoading("绑定中...");
        // The company code comes from selectedCompanyIndex, or is null when the list is absent or
        // empty.
        presenter.bindAccount(accountType, accountNumInput.getText().toString(),
                companies == null || companies.isEmpty() ? null : companies.get(selectedCompanyIndex).getCode());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2001 && resultCode == RESULT_OK) {
            // If the selector returns no index, the previous one is kept. onResume follows this
            // callback and refreshes the row again.
            selectedCompanyIndex = data.getIntExtra("selectedItem", selectedCompanyIndex);
            companyNameText.setText(companies.get(selectedCompanyIndex).getRealName());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_paynum_commit:
                // Repeats the watcher's rule, so a button enabled by the layout before any typing
                // still cannot submit a blank number.
                if (accountNumInput.getText() == null || accountNumInput.getText().toString().trim().isEmpty()) {
                    ToastUtil.show("名称不能为空");
                } else {
                    submitBinding();
                }
                break;
            case R.id.layout_company_name:
                // The row is clickable only when refreshCompanyView found more than one company.
                openCompanySelector();
                break;
        }
    }

}
