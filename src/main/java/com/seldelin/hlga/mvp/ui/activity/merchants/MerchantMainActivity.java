/*
 * Runs a merchant's collect-payment screen: a custom keypad builds an amount string in tvMoney,
 * with at most two decimals and a cap of 5000. The collect button checks the account role,
 * requests camera permission and opens a QR scanner. The scanner result comes back through
 * onActivityResult, which shows a loading dialog and asks MerchantPresenter to pay; onPaySuccess
 * or onPayFailed then opens the result screen and resets the input. initData builds the four
 * dialogs first and then requests the banner and user info, and onUserInfoLoaded fills
 * merchantList, the one list behind both pickers. The undo list sits behind a six-character
 * supervisor password dialog, while a cursor timer, the banner loop and an RxBus logout
 * subscription are stopped in the lifecycle callbacks.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.app.Dialog;
import android.app.Service;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.MerchantInfoBean;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.MerchantView;
import com.seldelin.hlga.mvp.bean.LoadByUserBean;
import com.seldelin.hlga.mvp.bean.MerchantUser;
import com.seldelin.hlga.mvp.bean.UserInfoBean;
import com.seldelin.hlga.mvp.bean.event.LogouOutMerchant;
import com.seldelin.hlga.mvp.presenter.MerchantPresenter;
import com.seldelin.hlga.mvp.ui.activity.AbutUsActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.adapter.BannerAdapter;
import com.seldelin.hlga.mvp.ui.adapter.MerchantSelectAdapter;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.MoneyUtil;
import com.seldelin.hlga.util.OrderNoUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.UserManager;
import com.seldelin.hlga.util.permission.PermissionHelper;
import com.seldelin.hlga.util.permission.callback.PermissionCallback;
import com.seldelin.hlga.widget.PayLoadingDialog;
import com.seldelin.hlga.util.DisplayUtils;
import com.seldelin.hlga.zxing.activity.CaptureActivity;
import com.zhpan.bannerview.BannerViewPager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

//商户二维码收款功能
public class MerchantMainActivity extends BaseActivity implements MerchantView {
    private static final int CAMERA_REQUEST_CODE_LEADER = 11002;
    /**
     * Request code for the scanner launched in openCamera; onActivityResult matches it to read the
     * scanned code, paid amount and remark and start the payment.
     */
    private static final int CAMERA_REQUEST_CODE = 12000;

    @BindView(R.id.ll_undo)
    LinearLayout llUndo;
    @BindView(R.id.tv_note)
    TextView tvNote;
    @BindView(R.id.tv_coll)
    TextView tvColl;
    /**
     * Holds the typed amount as a plain decimal string; openCamera, onActivityResult and both pay
     * callbacks read the amount from this text, and inputMoney resizes the view to fit it.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    /**
     * Fake text cursor beside the amount, shown and hidden in turn by startCursorBlink.
     */
    @BindView(R.id.view_cursor)
    View viewCursor;
    @BindView(R.id.banner_viewpgae)
    BannerViewPager mViewPager;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_store)
    TextView tvStore;
    /**
     * The store row and its spacer are made visible in onUserInfoLoaded only for MerchantManager
     * or StoreManager accounts that have at least one store.
     */
    @BindView(R.id.ll_store)
    LinearLayout llStore;
    @BindView(R.id.space_store)
    Space sStore;
    @BindView(R.id.sl_content)
    ScrollView slContent;

    private Dialog noteDialog;
    private Dialog storeSelectDialog;
    private Dialog leaderPwDialog;
    private Dialog merchantSelectDialog;
    /**
     * Content view of the supervisor dialog; showUndoDialog toggles its ll_merchant row, and the
     * merchant picker writes into its tv_merchant, which is why the pickers check it for null.
     */
    private View leaderPwView;
    /**
     * Set only when OK is pressed with a six-character entry, then forwarded by openUndoList as
     * the "pw" extra.
     */
    private String leaderPassword;
    /**
     * Id sent with the supervisor password check: it starts as the user's store id from
     * onUserInfoLoaded, a pick in the merchant dialog replaces it, and an Operator with none set
     * sends "".
     */
    private String selectedMerchantId;
    /**
     * Store id passed to presenter.pay; onUserInfoLoaded defaults it to the first store, and the
     * store picker changes it.
     */
    private String selectedStoreId;
    /**
     * Mirrors whether the merchant picker is open, so the arrow icon in the supervisor dialog
     * matches it; the picker's dismiss listener sets it back to false.
     */
    private boolean merchantOpen = false;
    /**
     * Both picker builders assign recyclerView and merchantAdapter, so after initData these fields
     * hold the store picker's instances.
     */
    private RecyclerView recyclerView;
    private MerchantSelectAdapter merchantAdapter;
    /**
     * Created anew for each scan result in onActivityResult and dismissed by onPaySuccess or
     * onPayFailed.
     */
    private PayLoadingDialog paymentDialog;
    private MerchantUser merchantUser;

    private boolean cursorVisible = true;
    private CountDownTimer cursorTimer;
    /**
     * Shared by both picker adapters; each entry keeps a store id in merchantName and the store's
     * display name in merchantCode.
     */
    private List<MerchantInfoBean> merchantList = new ArrayList<>();

    @Inject
    MerchantPresenter presenter;

    /**
     * Subscribes when the activity object is built, so a LogouOutMerchant event posted on RxBus at
     * any time sends the user to login; onDestroy unsubscribes it.
     */
    Subscription logoutSubscription = RxBus.getInstance()
            .toObservable(LogouOutMerchant.class)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(logouOutMerchant -> this.onLogout(logouOutMerchant));

    @Override
    public int getLayoutId() {
        return R.layout.activity_merchant_main;
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }


    @Override
    public void openHome() {
        ActivityInjector.inject(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // The dialogs are built before the presenter requests go out, so leaderPwView and the
        // pickers already exist when onUserInfoLoaded fills merchantList.
        merchantUser = UserManager.getMerchantUser();
        tvName.setText(merchantUser.getMerchantName());
        // Masks the phone number to its first three and last four characters, e.g. "12345678901"
        // is shown as "123****8901".
        tvPhone.setText(merchantUser.getName() + "  " + merchantUser.getPhone().substring(0, 3) + "****"
                + merchantUser.getPhone().substring(merchantUser.getPhone().length() - 4, merchantUser.getPhone().length()));

        initNoteDialog();
        initLeaderDialog();
        initMerchantSelectDialog();
        initStoreSelectDialog();
        // The results arrive through onBannerLoaded and onUserInfoLoaded.
        presenter.loadBanner(4);
        presenter.getUserInfo();
        startCursorBlink();

        presenter.sendHint();
        App.initVoice();
        slContent.smoothScrollTo(0, 20);
    }

    @Override
    public void onPaySuccess() {
        // The amount is read from tvMoney before the lines below clear it, and is multiplied by
        // "100" through MoneyUtil.multiply into the int amount the result screen takes.
        MerchantPayResultActivity.start(MerchantMainActivity.this, false, true, "", MoneyUtil.multiply(tvMoney.getText().toString(), "100"));
        // stripTrailingZeros plus toPlainString gives a short spoken figure: "12.50" is read as
        // "12.5" and "20.00" as "20".
        App.speak("示例宝收款" + new BigDecimal(tvMoney.getText().toString()).stripTrailingZeros().toPlainString() + "元");
        tvMoney.setText("");
        // Restores the 185dp width that inputMoney also uses when the amount is empty.
        tvMoney.setWidth(DisplayUtils.dp2px(MerchantMainActivity.this, 185));
        tvNote.setText("");
        // paymentDialog was created in onActivityResult just before presenter.pay.
        paymentDialog.dismissDialog();
    }

    @Override
    public void onHintSuccess(String msg) {
        Log.e("hintSuccess", msg);
    }

    @Override
    public void onPayFailed(String s) {
        // Same reset as onPaySuccess, but passes the failure message s to the result screen and
        // makes no announcement.
        MerchantPayResultActivity.start(MerchantMainActivity.this, false, false, s, MoneyUtil.multiply(tvMoney.getText().toString(), "100"));
        tvMoney.setText("");
        tvMoney.setWidth(DisplayUtils.dp2px(MerchantMainActivity.this, 185));
        tvNote.setText("");
        paymentDialog.dismissDialog();
    }

    @Override
    public void openUndoList() {
        // Opens the undo list only once a six-character password has been stored by the supervisor
        // dialog's OK button, then closes that dialog.
        if (!TextUtils.isEmpty(leaderPassword)) {
            Intent intent = new Intent(this, MerchantUndoListActivity.class);
            intent.putExtra("pw", leaderPassword);
            startActivity(intent);
            leaderPwDialog.dismiss();
        }
    }

    @Override
    public void hideLoading() {
    }

    //填写备注
    private void initNoteDialog() {
        // Note dialog: OK copies the text into tvNote only when it is non-empty, so an empty entry
        // keeps the previous note; it is not cancelable, so only its buttons close it.
        noteDialog = new Dialog(this, R.style.CustomAlertDialogStyle);
        View noteView = View.inflate(this, R.layout.dialog_input_note, null);
        noteDialog.setContentView(noteView);
        Window dialogWindow = noteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow = noteDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.dp2px(this, 300);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        EditText etContent = noteView.findViewById(R.id.et_content);
        ImageView imgDel = noteView.findViewById(R.id.img_del);
        TextView tvCancel = noteView.findViewById(R.id.tv_cancel);
        TextView tvOk = noteView.findViewById(R.id.tv_ok);

        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etContent.setText("");
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noteDialog.dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(etContent.getText().toString())) {
                    tvNote.setText(etContent.getText().toString());
                }
                noteDialog.dismiss();
            }
        });

        noteDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        noteDialog.setCancelable(false);
    }

    //查看撤销列表
    private void showUndoDialog() {
        // With stores loaded, the role decides the dialog: MerchantManager and StoreManager see
        // the store row, Operator has it hidden, Partner and FinancialManager get a toast, and any
        // other role gets nothing.
        if (merchantList.size() > 0) {
            String role = merchantUser.getType();
            if (role.equals("MerchantManager")) {
                leaderPwView.findViewById(R.id.ll_merchant).setVisibility(View.VISIBLE);
                leaderPwDialog.show();
            } else if (role.equals("Partner") || role.equals("FinancialManager")) {
                Toast.makeText(this, "当前账号没有权限进行此操作", Toast.LENGTH_LONG).show();
            } else if (role.equals("StoreManager")) {
                leaderPwView.findViewById(R.id.ll_merchant).setVisibility(View.VISIBLE);
                leaderPwDialog.show();
            } else if (role.equals("Operator")) {
                // The Operator path works without a store, since the OK handler lets an Operator
                // go on with an empty selectedMerchantId.
                leaderPwDialog.show();
                leaderPwView.findViewById(R.id.ll_merchant).setVisibility(View.GONE);
            }
        } else {
            // With no stores the dialog opens with the row as initLeaderDialog left it, hidden.
            leaderPwDialog.show();
        }
    }

    private void vibrate2() {  //震动
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // A 30 ms buzz as feedback for each keypad and delete press.
        vibrator.vibrate(30);
    }

    //判断角色后扫码收款
    private void checkRoleThenScan() {
        // MerchantManager, StoreManager and Operator may collect; Partner and FinancialManager get
        // a toast; any other role string does nothing.
        String role = merchantUser.getType();
        if (role.equals("MerchantManager")) {
            openCamera();
        } else if (role.equals("Partner") || role.equals("FinancialManager")) {
            Toast.makeText(this, "当前账号没有权限进行此操作", Toast.LENGTH_LONG).show();
        } else if (role.equals("StoreManager")) {
            openCamera();
        } else if (role.equals("Operator")) {
            openCamera();
        }
    }

    private void onLogout(LogouOutMerchant logouOutMerchant) {
        ActivityUtil.startActivityAndClear(this, LoginActivity.class);
    }

    private void openCamera() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Camera permission is requested each time; only onGranted goes on to the scanner.
                PermissionHelper.getInstance()
                        .requestPermissions(MerchantMainActivity.this, new String[]{"android.permission.CAMERA"}, new PermissionCallback() {
                            @Override
                            public void onGranted() {
                                super.onGranted();
                                Intent intent = new Intent(MerchantMainActivity.this, CaptureActivity.class);
                                intent.putExtra("isLeader", false);
                                // The amount is passed to the scanner as the tvMoney text
                                // multiplied by "100".
                                int amount = MoneyUtil.multiply(tvMoney.getText().toString(), "100");
                                Log.e("????", amount + "");
                                intent.putExtra("money", amount);
                                // An empty note is passed as "" so the scanner always receives a
                                // note extra.
                                if (TextUtils.isEmpty(tvNote.getText().toString())) {
                                    intent.putExtra("note", "");
                                } else {
                                    intent.putExtra("note", tvNote.getText().toString());
                                }
                                // The result returns to onActivityResult under
                                // CAMERA_REQUEST_CODE.
                                MerchantMainActivity.this.startActivityForResult(intent, CAMERA_REQUEST_CODE);
                            }

                            @Override
                            public void onDeniedForever(String... permission) {
                                super.onDeniedForever(permission);
                                // Only a permanent denial shows a hint to enable the permission in
                                // settings; a plain denial or a rationale request does nothing.
                                Toast.makeText(MerchantMainActivity.this, "您拒绝了相关权限，使用该功能需重新在设置中打开相关权限。", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onDenied(String... permission) {

                            }

                            @Override
                            public void onRationale(String... permission) {

                            }
                        });
            }
        });
    }

    //显示banner
    private void showBanner(LoadByUserBean bannerInfoBean) {
        // With any banners, their content strings feed the pager; with none, the pager is hidden.
        if (bannerInfoBean.getTotalCount() > 0) {
            List<String> list = new ArrayList<>();
            for (LoadByUserBean.ListBean listBean : bannerInfoBean.getList()) {
                list.add(listBean.getContent());
            }

            BannerViewPager bannerViewPager = mViewPager;
            bannerViewPager.setLifecycleRegistry(getLifecycle());
            bannerViewPager.setAdapter(new BannerAdapter());
            bannerViewPager.create(list);
            bannerViewPager.setIndicatorSliderColor(getResources().getColor(R.color.banner_view_page_unselect), getResources().getColor(R.color.colorPrimary));
            bannerViewPager.setIndicatorSliderGap(8);
            // Slides change every 3000 ms; onPause and onDestroy stop the loop and onResume starts
            // it again.
            bannerViewPager.setInterval(3000);
        } else {
            mViewPager.setVisibility(View.GONE);
        }
    }

    private void startCursorBlink() {
        // A one-shot 800 ms timer whose onFinish flips the cursor and starts a new timer, giving
        // an endless blink with an 800 ms step.
        cursorTimer = new CountDownTimer(800, 800) {
            @Override
            public void onTick(long l) {

            }

            @Override
            public void onFinish() {  //定时完成，调用下一次轮训
                if (cursorVisible) {
                    cursorVisible = !cursorVisible;
                    viewCursor.setVisibility(View.GONE);
                } else {
                    cursorVisible = !cursorVisible;
                    viewCursor.setVisibility(View.VISIBLE);
                }
                // The field is overwritten each round, so it always holds the live timer that
                // onDestroy cancels.
                startCursorBlink();
            }
        }.start();
    }


    /**
     * Supervisor password dialog used by showUndoDialog; its OK button checks the store choice and
     * the password length before calling the presenter.
     */
    private void initLeaderDialog() {
        leaderPwDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        leaderPwView = View.inflate(this, R.layout.dialog_input_leader_pw, null);
        leaderPwDialog.setContentView(leaderPwView);
        Window dialogWindow = leaderPwDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow = leaderPwDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.dp2px(this, 331);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Log.e("lplp", lp.width + "\n" +
                lp.height + "\n" +
                lp.x + "\n" +
                lp.y);
        dialogWindow.setAttributes(lp);
        RelativeLayout rlClose = leaderPwView.findViewById(R.id.rl_close);
        TextView tvOk = leaderPwView.findViewById(R.id.tv_ok);
        LinearLayout llMerchant = leaderPwView.findViewById(R.id.ll_merchant);
        ImageView imgView = leaderPwView.findViewById(R.id.img_view);
        EditText etPw = leaderPwView.findViewById(R.id.et_pw);
        Log.e("list.size", merchantList.size() + "");
        // initData runs this before requesting user info, so merchantList is empty here and the
        // store row starts hidden.
        if (merchantList.size() <= 0) {
            llMerchant.setVisibility(View.GONE);
        } else {
            llMerchant.setVisibility(View.VISIBLE);
        }
        rlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                leaderPwDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A store must be chosen first, except for an Operator, who goes on with "".
                if (TextUtils.isEmpty(selectedMerchantId)) {
                    if (merchantUser.getType().equals("Operator")) {
                        selectedMerchantId = "";
                    } else {
                        Toast.makeText(MerchantMainActivity.this, "请选择门店", Toast.LENGTH_LONG).show();
                        return;
                    }
                }

                // Only the length is checked here, e.g. "12345" is rejected and "123456" goes to
                // the presenter.
                if (etPw.getText().toString().length() == 6) {
                    leaderPassword = etPw.getText().toString();
                    // The stored password is what openUndoList later forwards.
                    presenter.checkLeaderPassword(leaderPassword, selectedMerchantId);
                } else {
                    Toast.makeText(MerchantMainActivity.this, "主管密码应为6位", Toast.LENGTH_LONG).show();
                }
            }
        });
        llMerchant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap only resets the flag and icon; the picker itself closes by a touch
                // outside or by picking an item.
                if (merchantOpen) {
                    merchantOpen = false;
                    imgView.setImageResource(R.mipmap.icon_merchant_unopen);
                } else {
                    merchantSelectDialog.show();
                    merchantOpen = true;
                    imgView.setImageResource(R.mipmap.icon_merchant_open);
                }
            }
        });
        leaderPwDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

            }
        });
        // Not cancelable, so only the close button, or openUndoList, closes it.
        leaderPwDialog.setCancelable(false);
    }

    private void initMerchantSelectDialog() {
        merchantSelectDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        View selectView = View.inflate(this, R.layout.dialog_bill_select, null);
        merchantSelectDialog.setContentView(selectView);
        Window dialogWindow = merchantSelectDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow = merchantSelectDialog.getWindow();
        // The second setGravity replaces the first, so the picker is centred across the screen and
        // offset from the top by lp.y.
        dialogWindow.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.dp2px(this, 211);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        Log.e("Log", DisplayUtils.getScreenSize(this).y + "");
        // Offset from the top: half of the screen height minus 30dp, plus 35dp; e.g. a 1920 px
        // screen at 3 px per dp gives (1920 - 90) / 2 + 105 = 1020 px.
        lp.y = ((DisplayUtils.getScreenSize(this).y - ActivityUtil.dp2px(30)) / 2) + ActivityUtil.dp2px(35);
        Log.e("lplp", lp.width + "\n" +
                lp.height + "\n" +
                lp.x + "\n" +
                lp.y);
        dialogWindow.setAttributes(lp);
        merchantSelectDialog.setCanceledOnTouchOutside(true);

        // Closing the picker in any way resets merchantOpen and the arrow icon in the supervisor
        // dialog.
        merchantSelectDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (leaderPwView != null) {
                    merchantOpen = false;
                    ((ImageView) leaderPwView.findViewById(R.id.img_view)).setImageResource(R.mipmap.icon_merchant_unopen);
                }
            }
        });

        recyclerView = selectView.findViewById(R.id.recy_view);
        merchantAdapter = new MerchantSelectAdapter(R.layout.adapter_select_merchant, merchantList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(merchantAdapter);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (leaderPwView != null) {
                    List<MerchantInfoBean> list = (List<MerchantInfoBean>) adapter.getData();
                    TextView tvMerchant = leaderPwView.findViewById(R.id.tv_merchant);
                    tvMerchant.setTextColor(getResources().getColor(R.color.text_title));
                    // The visible label is the store name kept in merchantCode, and the id sent
                    // with the password check is the store id kept in merchantName.
                    tvMerchant.setText(list.get(position).getMerchantCode());
                    selectedMerchantId = list.get(position).getMerchantName();
                    merchantSelectDialog.dismiss();
                }
            }
        });
    }


    private void initStoreSelectDialog() {
        storeSelectDialog = new Dialog(this, R.style.MyDialogStyle_no_bg);
        View selectView = View.inflate(this, R.layout.dialog_bill_select, null);
        storeSelectDialog.setContentView(selectView);
        Window dialogWindow = storeSelectDialog.getWindow();
        dialogWindow.setGravity(Gravity.TOP);
        dialogWindow = storeSelectDialog.getWindow();
        // Anchored to the top left at 98dp across and 140dp down, with a touch outside closing it.
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = DisplayUtils.dp2px(this, 211);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.x = DisplayUtils.dp2px(this, 98);
        lp.y = DisplayUtils.dp2px(this, 140);

        Log.e("lplp", lp.width + "\n" +
                lp.height + "\n" +
                lp.x + "\n" +
                lp.y);
        dialogWindow.setAttributes(lp);
        storeSelectDialog.setCanceledOnTouchOutside(true);
        // Built on the same merchantList instance as the merchant picker, so both show the same
        // stores.
        recyclerView = selectView.findViewById(R.id.recy_view);
        merchantAdapter = new MerchantSelectAdapter(R.layout.adapter_select_merchant, merchantList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(merchantAdapter);
        merchantAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (leaderPwView != null) {
                    List<MerchantInfoBean> list = (List<MerchantInfoBean>) adapter.getData();
                    // Shows the store name and keeps its id for the next presenter.pay call.
                    tvStore.setText(list.get(position).getMerchantCode());
                    selectedStoreId = list.get(position).getMerchantName();
                    storeSelectDialog.dismiss();
                }
            }
        });
    }

    /**
     * Applies one keypad press to the amount: action true deletes the last character, otherwise
     * key is appended after the rules below, and the view is then resized to fit the text.
     */
    private void inputMoney(String key, boolean action) {
        String text = tvMoney.getText().toString();
        if (action) {  //删除
            if (text.length() != 0) {
                // Deleting from an empty amount does nothing.
                tvMoney.setText(text.substring(0, text.length() - 1));
            }
        } else {  //输入
            if (TextUtils.isEmpty(text)) { //初始态
                // A leading "." becomes "0.", e.g. pressing "." on an empty amount shows "0.".
                if (key.equals(".")) {
                    text = "0";
                }
            } else {
                if (text.contains(".")) {
                    int index = text.indexOf(".");
                    // With a point at index i, length - i > 2 means two decimals already exist:
                    // "12.34" rejects any key, and "12.3" accepts a digit but not a second ".".
                    if (text.length() - index > 2) {    //小数点 后两位
                        return;
                    } else {
                        if (key.equals(".")) {
                            return;
                        }
                    }
                }

                // A lone "0" rejects another "0", is replaced by a digit ("0" then "7" gives "7"),
                // and takes "." to become "0.".
                if (text.equals("0")) {
                    if (!key.equals("0")) {
                        if (key.equals(".")) {
                        } else {
                            text = "";
                        }
                    } else {
                        return;
                    }

                }
            }

            // At exactly "5000" further keys are ignored.
            if (text.equals("5000")) {
                return;
            }

            // A value over 5000 is clamped rather than rejected, e.g. "500" then "1" gives 5001,
            // so "5000" is shown with a toast.
            if ((Double.parseDouble(text + key)) > 5000) {
                tvMoney.setText("5000");
                Toast.makeText(this, "金额不能大于5000", Toast.LENGTH_LONG).show();
            } else {
                tvMoney.setText(text + key);
            }
        }

        // An empty amount gets the fixed 185dp placeholder width; otherwise the width is the
        // measured pixel width of the text.
        if (TextUtils.isEmpty(tvMoney.getText().toString())) {
            tvMoney.setWidth(DisplayUtils.dp2px(this, 185));
        } else {
            int textWidth = (int) tvMoney.getPaint().measureText(tvMoney.getText().toString());
            Log.e("textWidth", textWidth + "???" + tvMoney.getText().toString());
            tvMoney.setWidth(textWidth);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results under the leader request code are only logged.
        if (requestCode == CAMERA_REQUEST_CODE_LEADER && resultCode == RESULT_OK) {
            Log.e("heheheh", data.getExtras().getString("qr_scan_result"));
        } else if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            // The scanner returns the scanned code, the amount actually paid and the remark; money
            // falls back to 0 if missing.
            String code = data.getStringExtra("qrcode");
            int money = data.getIntExtra("money", 0);  //实付
            String note = data.getStringExtra("remark");  //备注
            // The loading dialog shows the total from tvMoney, while presenter.pay receives the
            // paid amount returned by the scanner.
            int moneyTotal = MoneyUtil.multiply(tvMoney.getText().toString(), "100");//总价
            paymentDialog = new PayLoadingDialog(this, false, moneyTotal);
            paymentDialog.showDialog();
            // Without a selected store, "" is passed as the store id; each payment gets a new
            // order number from OrderNoUtils.createOrderNo(20).
            if (TextUtils.isEmpty(selectedStoreId)) {
                presenter.pay(OrderNoUtils.createOrderNo(20), code, money, note, "");
            } else {
                presenter.pay(OrderNoUtils.createOrderNo(20), code, money, note, selectedStoreId);
            }
        }
    }

    @OnClick({R.id.ll_about_us, R.id.ll_bill, R.id.ll_setting, R.id.ll_undo, R.id.tv_0, R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.tv_7, R.id.tv_8, R.id.tv_9, R.id.tv_note, R.id.rl_delete, R.id.tv_coll, R.id.tv_point, R.id.title_right_txt, R.id.ll_store})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_right_txt:  //消息推送
                ActivityUtil.startActivity(MerchantMainActivity.this, MerchantMsgActivity.class);
                break;
            case R.id.ll_about_us:  //关于我们
                ActivityUtil.startActivity(MerchantMainActivity.this, AbutUsActivity.class);
                break;
            case R.id.ll_bill:  //账单
                Intent intent = new Intent(this, MerchantBillActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_setting:  //设置
                Intent intentSetting = new Intent(this, SettingActivity.class);
                // MerchantManager opens settings with leaderLevel 0, and every other role with 1.
                if (merchantUser.getType().equals("MerchantManager")) {
                    intentSetting.putExtra("leaderLevel", 0);
                } else {
                    intentSetting.putExtra("leaderLevel", 1);
                }
                startActivity(intentSetting);
                break;
            case R.id.ll_undo:  //撤销列表
                showUndoDialog();
                break;
            case R.id.tv_note:  //备注
                noteDialog.show();
                break;
            case R.id.tv_coll:  //收款
                // Empty text, or text that parses to zero such as "0", "0." or "0.00", shows a
                // toast; any non-zero amount goes on to the role check.
                if (TextUtils.isEmpty(tvMoney.getText().toString())) {
                    Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
                } else if (Double.parseDouble(tvMoney.getText().toString()) != 0 ||
                        Double.parseDouble(tvMoney.getText().toString()) != 0.0 ||
                        Double.parseDouble(tvMoney.getText().toString()) != 0.00) {
                    checkRoleThenScan();
                } else {
                    Toast.makeText(this, "请填写金额", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.rl_delete:  //删除
                inputMoney("", true);
                vibrate2();
                break;
            case R.id.tv_0:
                inputMoney("0", false);
                vibrate2();
                break;
            case R.id.tv_1:
                inputMoney("1", false);
                vibrate2();
                break;
            case R.id.tv_2:
                inputMoney("2", false);
                vibrate2();
                break;
            case R.id.tv_3:
                inputMoney("3", false);
                vibrate2();
                break;
            case R.id.tv_4:
                inputMoney("4", false);
                vibrate2();
                break;
            case R.id.tv_5:
                inputMoney("5", false);
                vibrate2();
                break;
            case R.id.tv_6:
                inputMoney("6", false);
                vibrate2();
                break;
            case R.id.tv_7:
                inputMoney("7", false);
                vibrate2();
                break;
            case R.id.tv_8:
                inputMoney("8", false);
                vibrate2();
                break;
            case R.id.tv_9:
                inputMoney("9", false);
                vibrate2();
                break;
            case R.id.tv_point:
                inputMoney(".", false);
                vibrate2();
                break;
            // Opens the store picker; the empty default case follows, so nothing else runs.
            case R.id.ll_store:
                storeSelectDialog.show();
            default:
        }
    }

    @Override
    public void onBannerLoaded(LoadByUserBean data) {
        //加载Banner
        showBanner(data);
    }

    @Override
    public void onUserInfoLoaded(UserInfoBean data) {
        if (data != null) {
            // Takes the user's store id for the password check, then turns each store into a
            // MerchantInfoBean with the id in merchantName and the name in merchantCode, added to
            // the shared list.
            selectedMerchantId = data.getStoreId();
            if (data.getStores() != null) {
                if (data.getStores().size() > 0) {
                    // The store row is shown only to MerchantManager and StoreManager; other roles
                    // keep the default store without seeing it.
                    if (merchantUser.getType().equals("MerchantManager") || merchantUser.getType().equals("StoreManager")) {
                        llStore.setVisibility(View.VISIBLE);
                        sStore.setVisibility(View.VISIBLE);
                    } else {
                        llStore.setVisibility(View.GONE);
                        sStore.setVisibility(View.GONE);
                    }
                    for (UserInfoBean.StoresBean storesBean : data.getStores()) {
                        MerchantInfoBean merchantInfoBean = new MerchantInfoBean();
                        merchantInfoBean.setMerchantName(storesBean.getId());
                        merchantInfoBean.setMerchantCode(storesBean.getName());
                        merchantList.add(merchantInfoBean);
                    }
                    // The first store becomes the default, e.g. stores [A, B] show A and set
                    // selectedStoreId to A's id.
                    tvStore.setText(merchantList.get(0).getMerchantCode());
                    selectedStoreId = merchantList.get(0).getMerchantName();
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner loop, cancels the current blink timer and drops the logout subscription
        // so none of them act on this destroyed activity.
        if (mViewPager != null) {
            mViewPager.stopLoop();
        }
        if (cursorTimer != null) {
            cursorTimer.cancel();
        }
        if (logoutSubscription != null && !logoutSubscription.isUnsubscribed()) {
            logoutSubscription.unsubscribe();
        }
    }

    @Override
    protected void onPause() {
        // The banner stops auto-scrolling while the screen is paused, and onResume restarts it.
        if (mViewPager != null) {
            mViewPager.stopLoop();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mViewPager != null) {
            mViewPager.startLoop();
        }
    }
}
