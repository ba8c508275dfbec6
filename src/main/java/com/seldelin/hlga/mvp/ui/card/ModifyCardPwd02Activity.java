/*
 * Second step of the card password change: the user enters the old password and the new one twice,
 * and each must be exactly six characters long. onConfirmClick shows a hint under each field whose
 * length is not six. Only when all three have six characters and the two new entries match does it
 * call CardPresenter.modifyCardPwd with the code from step one, the card number, the old password
 * and the new one. On success hideLoading2 shows a toast and calls App.clearStack; failures arrive
 * through showToast.
 */
package com.seldelin.hlga.mvp.ui.card;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.BindCardType;
import com.seldelin.hlga.mvp.bean.BindCardUser;
import com.seldelin.hlga.mvp.bean.Card;
import com.seldelin.hlga.mvp.bean.CardList;
import com.seldelin.hlga.mvp.bean.CardNo;
import com.seldelin.hlga.mvp.bean.QueryCardType;
import com.seldelin.hlga.mvp.presenter.CardPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.ValidateUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import javax.inject.Inject;

import contract.CardContract;

import com.jakewharton.rxbinding2.widget.RxTextView;

import io.reactivex.functions.Consumer;

public class ModifyCardPwd02Activity extends BaseActivity implements CardContract {

    @BindView(R.id.tv_card_no)
    TextView tvCardNo;
    @BindView(R.id.et_old_pwd)
    EditText etOldPwd;
    @BindView(R.id.et_new_pwd)
    EditText etNewPwd;
    @BindView(R.id.et_re_new_pwd)
    EditText etReNewPwd;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.tv_hint1)
    TextView tvHint1;
    @BindView(R.id.tv_hint2)
    TextView tvHint2;
    @BindView(R.id.tv_hint3)
    TextView tvHint3;

    @Inject
    CardPresenter presenter;
    /**
     * Both come from the intent: card from "card" and password from "str", which step one fills
     * with the SMS code, not a password.
     */
    Card card;
    String password;

    /**
     * Each hint is set on its own so every bad field is flagged at once, e.g. lengths 6, 5, 6 show
     * only tvHint2 and send nothing.
     */
    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        String oldPwd = etOldPwd.getText().toString();
        String newPwd = etNewPwd.getText().toString();
        String reNewPwd = etReNewPwd.getText().toString();
        if (oldPwd.length() != 6) {
            tvHint1.setVisibility(View.VISIBLE);

        } else {
            tvHint1.setVisibility(View.GONE);
        }

        if (newPwd.length() != 6) {
            tvHint2.setVisibility(View.VISIBLE);
        } else {
            tvHint2.setVisibility(View.GONE);
        }

        if (reNewPwd.length() != 6) {
            tvHint3.setVisibility(View.VISIBLE);
        } else {
            tvHint3.setVisibility(View.GONE);
        }

        // If the lengths pass but the new entries differ, a toast appears and no loading starts.
        if (oldPwd.length() == 6 && newPwd.length() == 6 && reNewPwd.length() == 6) {
            if (!newPwd.equals(reNewPwd)) {
                ToastUtils.show("新密码前后输入不一致");
            } else {
                showLoading("");
                // Here reNewPwd equals newPwd, so sending either gives the same request.
                presenter.modifyCardPwd(password, card.getCardNo(), oldPwd, reNewPwd);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Ends the flow: shows the success toast, hides the loading shown in onConfirmClick, then
     * calls App.clearStack, the counterpart of the popStack calls in both steps.
     */
    @Override
    public void hideLoading2() {
        ToastUtils.show("修改成功");
        hideLoading();
        App app = (App) getApplication();
        app.clearStack();
    }

    /**
     * Presenter errors land here, and hiding loading releases the spinner from onConfirmClick.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        hideLoading();
    }

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_card_pwd_2;
    }

    @Override
    public void initView2() {
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        card = (Card) getIntent().getSerializableExtra("card");
        password = getIntent().getStringExtra("str");
        tvCardNo.setText(ValidateUtils.formatBankCard(card.getCardNo()));
        // textChanges also emits the field's current text on subscribe, and an empty field does
        // nothing. Each watcher only hides its hint on reaching six characters, so a hint appears
        // only through confirm.
        RxTextView.textChanges(etOldPwd).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.length() == 6) {
                    tvHint1.setVisibility(View.GONE);
                }
            }
        });

        RxTextView.textChanges(etNewPwd).subscribe((new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.length() == 6) {
                    tvHint2.setVisibility(View.GONE);
                }
            }
        }));

        RxTextView.textChanges(etReNewPwd).subscribe(new Consumer<CharSequence>() {
            @Override
            public void accept(CharSequence charSequence) throws Exception {
                if (charSequence.length() == 6) {
                    tvHint3.setVisibility(View.GONE);
                }
            }
        });
        btnOk.setOnClickListener(v -> onConfirmClick(v));
        App app = (App) getApplication();
        app.popStack(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App app = (App) getApplication();
        app.removeActivity(this);
    }

    /**
     * The remaining CardContract callbacks are empty; this screen acts only on hideLoading2 and
     * showToast.
     */
    @Override
    public void onCardNo(CardNo cardNo) {
    }

    @Override
    public void onBindCardType(BindCardType bindCardType) {

    }

    @Override
    public void onZeroCardStatusChanged(int code) {
    }

    @Override
    public void onQueryCardType(QueryCardType queryCardType) {

    }

    @Override
    public void onTextResult(String temp) {

    }

    @Override
    public void onBindCardUser(BindCardUser bindCardUser) {

    }

    @Override
    public void showCardList(CardList cardList) {

    }
}
