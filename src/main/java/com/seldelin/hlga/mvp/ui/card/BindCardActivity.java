/*
 * Screen where the user binds a card by entering its 19-character number and 6-character password.
 * initData wires all the listeners: back, dial support, clear the number, and commit. Commit
 * validates the input locally, shows a loading indicator and calls the injected presenter's
 * bindCard. The presenter answers through the CardView callbacks. Success shows a toast, posts
 * BindCardSuccess on RxBus and closes the screen. Error messages arrive through showToast, which
 * also hides the indicator.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.BindCardSuccess;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.presenter.CardPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.TextCheckUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.ContentWithSpaceEditText;
import com.lwjfork.code.CodeEditText;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import javax.inject.Inject;

import contract.CardView;
import com.jakewharton.rxbinding2.widget.RxTextView;

public class BindCardActivity extends BaseActivity implements CardView {


    @BindView(R.id.rl_left)
    RelativeLayout llLeft;
    @BindView(R.id.et_card_no)
    ContentWithSpaceEditText etCardNo;
    @BindView(R.id.password_view)
    CodeEditText inputCodeView;

    @BindView(R.id.view_tel)
    View viewTel;


    @BindView(R.id.btn_commit)
    Button btnCommit;

    @BindView(R.id.iv_del)
    ImageView ivDel;

    @Inject
    CardPresenter presenter;

    //用户信息
    private User user;

    String cardNo;
    String cardPassword;

    @Override
    public BasePresenter2 createPresenter() {
        // Returns the field that initView2 injects, so it is null if called before that injection
        // has run.
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_card;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        llLeft.setOnClickListener(view -> {
            finish();
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        user = UserStore.getUser();
        etCardNo.requestFocus();
        ActivityNavigator.hideKeyboard(this);

        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call,
        // so no call permission is needed.
        viewTel.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri number = Uri.parse("tel:4000-000000");
            intent.setData(number);
            startActivity(intent);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        btnCommit.setOnClickListener(view -> {
            // Only spaces are removed, since the field may show the number in spaced groups; "1234
            // 5678 9012 3456 789" becomes 19 characters and passes the length check.
            cardNo = etCardNo.getText().toString().replaceAll(" ", "");
            cardPassword = inputCodeView.getText().toString();
            // The checks run in order and each one returns before showLoading, so a rejected input
            // never leaves a loading indicator on screen. The tracking call is repeated before
            // every return because the normal path reaches it only at the end.
            if (TextUtils.isEmpty(cardNo)) {
                ToastUtils.show("卡号为空，请您输入卡号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (cardNo.length() != 19) {
                ToastUtils.show("请输入19位卡号");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            if (TextUtils.isEmpty(cardPassword)) {
                ToastUtils.show("请输入卡片上的密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The password must be exactly 6 characters; a shorter or longer entry gets the same
            // message as an empty one.
            if (cardPassword.length() != 6) {
                ToastUtils.show("请输入卡片上的密码");
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // The indicator stays up until onBindCardSuccess or showToast hides it.
            showLoading("");
            presenter.bindCard(cardNo, cardPassword);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        // textChanges emits the current text as soon as it is subscribed, so the clear icon starts
        // hidden for an empty field and then follows each edit.
        RxTextView.textChanges(etCardNo).subscribe(charSequence -> {
            if (TextCheckUtils.isNotEmpty(charSequence.toString())) {
                ivDel.setVisibility(View.VISIBLE);
            } else {
                ivDel.setVisibility(View.GONE);
            }
        });
        ivDel.setOnClickListener(view -> {
            // Setting empty text makes the subscription above hide the clear icon again.
            etCardNo.setText("");
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
    }


    @Override
    public void showToast(String msg) {
        // Failures reported as messages must also end the loading state started on commit, or the
        // indicator would stay up after an error.
        super.showToast(msg);
        hideLoading();
    }

    @Override
    public void onQueryCardType(QueryCardType queryCardType) {

    }

    @Override
    public void onBindCardSuccess(BindCardType bindCardType) {
        hideLoading();
        ToastUtils.show("绑定成功");
        // Notifies other RxBus subscribers before this screen finishes.
        RxBus.getDefault().post(new BindCardSuccess());
        finish();
    }

    @Override
    public void onBindCardUser(BindCardUser bindCardUser) {

    }

    @Override
    public void onCardNo(CardNo cardNo) {

    }

    @Override
    public void onCardList(CardList cardList) {

    }

    @Override
    public void onUnitId(String unitId) {

    }

    @Override
    public void showBalance(int balance) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This runs on every destroy, whether or not a bind succeeded, so balance subscribers
        // refresh even after a back press.
        RxBus.getDefault().post(new RefreshBalance());
    }
}
