/*
 * Drives a balance top-up screen: it picks which of the user's accounts to credit, validates the
 * amount typed in, asks RechargePresenter to create an order, and hands the returned order to the
 * WeChat or Alipay SDK according to payType. The account choice comes from refreshAccounts, which
 * runs on start and whenever onUserLoaded delivers user data, or from a SelectUserAccount bus
 * event. Each choice calls getRechargeSwitch, whose answer arrives in onPayTypesLoaded and sets
 * payType. A successful Alipay result posts RefreshBalance, which shows a success dialog;
 * confirming it reloads user info and so re-runs refreshAccounts with the same selectedItemId.
 */
package com.seldelin.hlga.mvp.ui.recharge;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Recharge;
import com.seldelin.hlga.mvp.bean.User;
import com.seldelin.hlga.mvp.bean.event.NeedVerify;
import com.seldelin.hlga.mvp.bean.event.RefreshBalance;
import com.seldelin.hlga.mvp.bean.event.SelectUserAccount;
import com.seldelin.hlga.mvp.bean.pay.AccountFundingTypes;
import com.seldelin.hlga.mvp.bean.pay.PayInfoWX;
import com.seldelin.hlga.mvp.bean.pay.PayResult;
import com.seldelin.hlga.mvp.presenter.RechargePresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.IdentifyAlertFragment;
import com.seldelin.hlga.mvp.ui.activity.user.MyRecordActivity;
import com.seldelin.hlga.util.AppHelper;
import com.seldelin.hlga.util.DecimalInputFilter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.MoneyUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.AmountUnitView;
import com.seldelin.hlga.widget.TitleBarView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.mvp.interactor.UserRepository;
import app.net.ApiClient;

import contract.RechargeView;
import contract.UserInfoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import constants.AppConstants;

public class RechargeActivity extends BaseActivity implements RechargeView, UserInfoView {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.input_money)
    EditText mEditMoney;

    @BindView(R.id.next_commit)
    Button mBtnNext;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_amount)
    AmountUnitView amountUnitView;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.rl_ali_pay)
    RelativeLayout rlAliPay;
    @BindView(R.id.rl_select_item)
    RelativeLayout rlSelect;

    @BindView(R.id.empty_result)
    TextView tvEmpty;
    @BindView(R.id.ll_recharge)
    LinearLayout layoutRecharge;
    @BindView(R.id.tv_no_pay)
    TextView tvNoPay;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.rb_wechat)
    ImageView rbWechat;
    @BindView(R.id.rb_ali_pay)
    ImageView rbAliPay;

    @Inject
    RechargePresenter rechargePresenter;
    /**
     * Raw text of the amount field, captured when the next button is pressed.
     */
    String inputMoney;
    /**
     * 0 means no payment method is available, 1 WeChat and 2 Alipay; onPayTypesLoaded sets it to
     * the first returned type, and onViewClicked refuses to submit while it is 0.
     */
    private int payType = 0;

    /**
     * Created in initData on the main thread, so Alipay results sent from the payment thread are
     * handled on the main thread.
     */
    private PayResultHandler payHandler;

    AccountFundingTypes.UserAccount selectedAccount;

    AccountFundingTypes selectedFundingType;

    /**
     * -1 means no account is chosen yet, and refreshAccounts then takes the first eligible
     * account; otherwise refreshAccounts looks for the account with this id, so a reload keeps the
     * user's choice.
     */
    private int selectedItemId = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    /**
     * Builds the warning shown under the form: a plain sentence followed by a second sentence
     * drawn in important_color. SPAN_EXCLUSIVE_EXCLUSIVE keeps the color from spreading to text
     * appended at either edge.
     */
    private SpannableStringBuilder buildTipsText() {
        SpannableString red = new SpannableString("谨防电信诈骗，确保您的财产安全。");
        red.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.important_color)),
                0, red.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("若他人通过“网络会议链接、抽奖活动、购物链接、话费充值链接等”诱导您充值，请果断拒绝，");
        builder.append(red);
        return builder;
    }

    @Override
    public void initView2() {
        // Injects rechargePresenter; initData calls refreshAccounts, which uses that presenter, so
        // injection must already have happened.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        payHandler = new PayResultHandler(this);
        titleBarView.setTitleRightColor(R.color.text_hint);
        // Fills in the account selection from the cached user before any network reload.
        refreshAccounts(UserStore.getUser());
        // A separate user-info presenter, held only as a local captured by the RefreshBalance
        // subscription so the success dialog can reload the user.
        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(new UserRepository(ApiClient.getInstance().getApiService()));
        userInfoPresenter.attachView(this);
        tvTips.setText(buildTipsText());
        //限制输入框格式
        mEditMoney.setKeyListener(DigitsKeyListener
                .getInstance(".0123456789"));
        InputFilter[] filters = {new DecimalInputFilter()};
        mEditMoney.setFilters(filters);
        mEditMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                // A leading dot clears the field; clearing fires this watcher again with empty
                // text, which passes every check.
                if (text.startsWith(".")) {
                    mEditMoney.setText("");
                    return;
                }
                // Keeps at most two decimals. For "3.456" the dot is at 1 and position is 4; since
                // 4 < 5 the text becomes "3.45" with the cursor at the end. setText re-enters this
                // watcher, which then finds nothing to trim.
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    int position = index + 3;
                    if (position < text.length()) {
                        text = text.substring(0, position);
                        mEditMoney.setText(text);
                        mEditMoney.setSelection(text.length());
                    }
                }
                // Caps the amount at 5000: typing "6000" replaces the field with "5000" and moves
                // the cursor to the end.
                if (!text.equals("")) {
                    int number = 5000;
                    float f = Float.valueOf(text).floatValue();
                    if (f > number) {
                        mEditMoney.setText(String.valueOf(number));
                        mEditMoney.setSelection(mEditMoney.getText().length());
                    }
                }
            }
        });
        // Tapping the account row opens the picker with the current id; the chosen account comes
        // back as a SelectUserAccount event, which onUserAccountSelected handles.
        rlSelect.setOnClickListener(view -> openUserAccountSelector(view));
        titleBarView.setOnRightTextClickListener(view -> openRechargeRecord(view));
        // Each subscription is observed on the main thread because its handler touches views, and
        // each is collected in disposables.
        Disposable bus = RxBus.getInstance().toObservable(RefreshBalance.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(refreshBalance -> showRechargeSuccess(userInfoPresenter, refreshBalance));
        disposables.add(bus);
        Disposable subscribe = RxBus.getInstance().toObservable(SelectUserAccount.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::onUserAccountSelected);
        disposables.add(subscribe);
        Disposable verifySubscribe = RxBus.getInstance().toObservable(NeedVerify.class).observeOn(AndroidSchedulers.mainThread()).subscribe(this::showIdentifyDialog);
        disposables.add(verifySubscribe);
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result comes
     * back through payHandler.
     */
    private void payAlipayAsync(final String orderInfo) {
        Runnable payRunnable = () -> payAlipay(orderInfo);
        // 在子线程中调用支付宝支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Works in three passes. First it drops every account except those whose item medium type,
     * account item type and item type are all 1. Next it removes funding types left with no
     * accounts. Last it resolves the selection: with selectedItemId at -1 it takes the first
     * account of the first remaining funding type, otherwise it scans each funding type for the
     * matching itemId. A null or empty list goes straight to the visibility step.
     */
    private void refreshAccounts(User user) {
        final List<AccountFundingTypes> accountFundingTypes = user.getAccountFundingTypes();
        if (accountFundingTypes != null && accountFundingTypes.size() > 0) {
            if (ListUtils.isNotEmpty(accountFundingTypes)) {
                for (AccountFundingTypes accountFundingType : accountFundingTypes) {
                    List<AccountFundingTypes.UserAccount> userAccounts = accountFundingType.getUserAccounts();
                    if (ListUtils.isNotEmpty(userAccounts)) {
                        Iterator<AccountFundingTypes.UserAccount> iterator = userAccounts.iterator();
                        while (iterator.hasNext()) {
                            AccountFundingTypes.UserAccount userAccount = iterator.next();
                            if (userAccount.getItemMediumType() == 1 && userAccount.getAccountItemType() == 1 && userAccount.getItemType() == 1) {
                                continue;
                            }
                            iterator.remove();
                        }
                    }
                }
                // After this pass, every funding type reached below has at least one account.
                Iterator<AccountFundingTypes> iterator = accountFundingTypes.iterator();
                while (iterator.hasNext()) {
                    AccountFundingTypes accountFundingType = iterator.next();
                    if (ListUtils.isEmpty(accountFundingType.getUserAccounts())) {
                        iterator.remove();
                    }
                }
                if (ListUtils.isNotEmpty(accountFundingTypes)) {
                    for (AccountFundingTypes fundingType : accountFundingTypes) {
                        List<AccountFundingTypes.UserAccount> userAccounts = fundingType.getUserAccounts();
                        if (ListUtils.isNotEmpty(userAccounts)) {
                            if (selectedItemId == -1) {
                                selectedAccount = userAccounts.get(0);
                                selectedFundingType = fundingType;
                                selectedItemId = selectedAccount.getItemId();
                                // Leaves the outer loop, so the first remaining funding type wins
                                // when nothing was selected.
                                break;
                            }
                            for (int j = 0; j < userAccounts.size(); j++) {
                                AccountFundingTypes.UserAccount userAccount = userAccounts.get(j);
                                if (selectedItemId == userAccount.getItemId()) {
                                    selectedAccount = userAccount;
                                    selectedFundingType = fundingType;
                                    // Ends only the inner loop, so the scan goes on through later
                                    // funding types, and a match found later replaces this one.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A value still at -1 means no eligible account exists: only the empty message shows, and
        // the form and the next button are hidden.
        if (selectedItemId == -1) {
            tvEmpty.setVisibility(View.VISIBLE);
            mBtnNext.setVisibility(View.GONE);
            layoutRecharge.setVisibility(View.GONE);
        } else {
            layoutRecharge.setVisibility(View.VISIBLE);
            tvEmpty.setVisibility(View.GONE);
            mBtnNext.setVisibility(View.VISIBLE);
            selectedItemId = selectedAccount.getItemId();
            // Amounts are held in hundredths, so an amount of 12345 is shown as
            // formatAmount(123.45).
            amountUnitView.setAmount(MoneyUtils.formatAmount(selectedAccount.getAmount() / 100f), UserStore.getAmountUnit());
            tvItemTitle.setText(selectedAccount.getItemName() + "（" + selectedFundingType.getAccountFundingName() + "）");
            // Asks which payment types this funding type allows; the answer arrives in
            // onPayTypesLoaded.
            rechargePresenter.getRechargeSwitch(selectedFundingType.getAccountFundingType());
        }
    }

    private void payAlipay(String orderInfo) {
        PayTask alipay = new PayTask(RechargeActivity.this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message message = new Message();
        // 1000 is the code PayResultHandler checks for an Alipay result; the map from payV2
        // travels in obj.
        message.what = 1000;
        message.obj = result;
        payHandler.sendMessage(message);
    }

    @SensorsDataInstrumented
    private void openUserAccountSelector(View view) {
        // The picker gets the current id under "selectItemId" and reports back through the RxBus
        // rather than as an activity result.
        Intent intent = new Intent(this, SelectUserAccountActivity.class);
        intent.putExtra("selectItemId", selectedItemId);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void openRechargeRecord(View view) {
        Intent intent = new Intent(this, MyRecordActivity.class);
        intent.putExtra("index", 1);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private static void onSuccessDialogConfirmed(UserInfoPresenter userInfoPresenter, DialogInterface dialog, int which) {
        // Reloads user info; onUserLoaded then re-runs refreshAccounts, so the shown balance
        // updates.
        userInfoPresenter.netUserInfo();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    private void showRechargeSuccess(UserInfoPresenter userInfoPresenter, RefreshBalance refreshBalance) throws Exception {
        // Clears the amount and hides the keyboard before the dialog; the balance is reloaded only
        // when the dialog is confirmed.
        mEditMoney.setText("");
        AppHelper.hideKeyboard(this);
        new AlertDialog.Builder(this).setTitle("提示").setMessage("充值成功").setPositiveButton("确定", (dialog, which) -> onSuccessDialogConfirmed(userInfoPresenter, dialog, which)).create().show();
    }

    private void onUserAccountSelected(SelectUserAccount selectUserAccount) throws Exception {
        // An event with no account leaves the current selection unchanged. The funding name and
        // type shown come from the event, and selectedFundingType is not updated here.
        if (selectUserAccount.userAccount == null) return;
        selectedAccount = selectUserAccount.userAccount;
        selectedItemId = selectedAccount.getItemId();
        amountUnitView.setAmount(MoneyUtils.formatAmount(selectedAccount.getAmount() / 100f), UserStore.getAmountUnit());
        tvItemTitle.setText(selectedAccount.getItemName() + "（" + selectUserAccount.accountFundingTypes.getAccountFundingName() + "）");
        rechargePresenter.getRechargeSwitch(selectUserAccount.accountFundingTypes.getAccountFundingType());
    }

    private void showIdentifyDialog(NeedVerify needVerify) throws Exception {
        // Stops any loading indicator so it does not sit over the identity dialog.
        hideLoading();
        IdentifyAlertFragment.newInstance(needVerify.msg).show(getSupportFragmentManager(), "");
    }

    /**
     * 微信类返回的支付数据
     */
    private void payWechat(Recharge payInfo) {

        Gson gson = new Gson();
        // payOrderInfo holds a JSON object that Gson maps onto PayInfoWX; a null result, such as
        // for a null string, means no request is sent.
        PayInfoWX payInfoWX = gson.fromJson(payInfo.getPayOrderInfo(), PayInfoWX.class);

        // 微信支付回调来源
        App.wxPayFrom = 2112;

        if (payInfoWX != null) {
            // The API object is created and registered with WX_APP_ID on each payment, and the
            // request carries the same id.
            final IWXAPI api = WXAPIFactory.createWXAPI(RechargeActivity.this, null);
            api.registerApp(AppConstants.WX_APP_ID);

            PayReq req = new PayReq();
            req.appId = AppConstants.WX_APP_ID;
            req.partnerId = payInfoWX.getPartnerId();
            req.prepayId = payInfoWX.getPrepayId();
            req.packageValue = payInfoWX.getmPackage();
            req.nonceStr = payInfoWX.getNonceStr();
            req.timeStamp = payInfoWX.getTimeStamp();
            req.sign = payInfoWX.getSign();
            // sendReq reports only whether the request was handed over, not the payment outcome;
            // that flag is logged.
            boolean state = api.sendReq(req);
            Log.e("wechat", "微信调用sendReq:" + state);
        }
    }

    @Override
    public void onRechargeCreated(Recharge payInfo) {
        // The order request has finished, so loading stops before the SDK screen takes over.
        // payType is read at this point, so the type selected when the order returns is the one
        // used.
        hideLoading();
        //微信
        if (payType == 1) {
            payWechat(payInfo);
        } else if (payType == 2) {
            //支付宝
            payAlipayAsync(payInfo.getPayOrderInfo());
        }
    }

    @Override
    public void onPayTypesLoaded(List<Integer> types) {
        // Both rows are hidden first, then each returned type reveals its row, and the first entry
        // becomes the default. For types [2, 1] both rows show, payType is 2 and the Alipay icon
        // is marked selected.
        if (ListUtils.isNotEmpty(types)) {
            rlWechatPay.setVisibility(View.GONE);
            rlAliPay.setVisibility(View.GONE);
            for (int i = 0; i < types.size(); i++) {
                Integer type = types.get(i);
                if (i == 0) {
                    payType = type;
                }
                if (type == 1) {
                    rlWechatPay.setVisibility(View.VISIBLE);
                }
                if (type == 2) {
                    rlAliPay.setVisibility(View.VISIBLE);
                }
            }
            tvNoPay.setVisibility(View.GONE);
            // Marks the default choice; a first type other than 1 or 2 leaves both icons as they
            // were.
            if (payType == 1) {
                rbWechat.setImageResource(R.mipmap.icon_selected);
                rbAliPay.setImageResource(R.mipmap.icon_unselect);
            } else if (payType == 2) {
                rbWechat.setImageResource(R.mipmap.icon_unselect);
                rbAliPay.setImageResource(R.mipmap.icon_selected);

            }
        } else {
            // With no types, payType 0 blocks submission in onViewClicked and the no-payment
            // message shows.
            payType = 0;
            tvNoPay.setVisibility(View.VISIBLE);
            rlWechatPay.setVisibility(View.GONE);
            rlAliPay.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToast(String s) {
        // Messages shown through this override also end any loading state.
        super.showToast(s);
        hideLoading();
    }

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        return rechargePresenter;
    }

    @Override
    public void onUserLoaded(User user) {
        // Reached after netUserInfo, for example from the success dialog; the kept selectedItemId
        // lets refreshAccounts reselect the same account.
        refreshAccounts(user);
    }

    @Override
    public void hideLoading3() {
        hideLoading();
    }

    @OnClick({R.id.next_commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_commit) {
            inputMoney = mEditMoney.getText().toString();
            if (StringUtils.isEmpty(inputMoney)) {
                ToastUtils.show("请输入充值数量");
                return;
            }
            try {
                float f = Float.parseFloat(inputMoney);
                // Converts to hundredths by truncating the cast: "12.5" gives 1250, while "0.00"
                // gives 0 and is refused.
                int feeType = (int) (f * 100);
                if (feeType == 0) {
                    ToastUtils.show("输入金额错误");
                    return;
                }
                // Checked after the amount, so an invalid amount is reported first.
                if (payType == 0) {
                    ToastUtils.show("暂无付款方式");
                    return;
                }
                showLoading("");
                // Sends the selected account id, the amount in hundredths and the payment type;
                // the created order comes back in onRechargeCreated.
                rechargePresenter.recharge(selectedItemId, feeType, payType);
            } catch (NumberFormatException e) {
                // Any text that Float.parseFloat rejects is reported as a wrong amount.
                ToastUtils.show("输入金额错误");
            }
        }
    }

    /**
     * Handles messages on the main thread, turning an Alipay result map into a toast or a
     * RefreshBalance event.
     */
    public class PayResultHandler extends Handler {
        private Context context;

        public PayResultHandler(Context context) {
            this.context = context;
        }

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    // 返回的数据
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if ((resultStatus).equals("9000")) {
                        //支付成功，刷新余额
                        RxBus.getInstance().post(new RefreshBalance());
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        ToastUtils.show("支付失败");
                    }
                    break;

                case 1:
                    ToastUtils.show("取消支付");
                    break;
            }
        }
    }
}
