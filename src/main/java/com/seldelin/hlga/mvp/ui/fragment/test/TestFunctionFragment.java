/*
 * Shows a menu of test buttons: most open another activity or dialog, and one starts the
 * GenAuthnHelper login flow. initView runs initAuthSdk first, which stores the helper, the token
 * listener and a theme builder in fields. The login button later reuses that same builder, changes
 * the window mode and offsets, and installs a fresh config before startLoginAuth runs. Listeners
 * set on the theme drive two dialogs held in fields: loadingDialog spans the login button's start
 * and complete callbacks, and privacyDialog is shown from the auth-login callback and lets the
 * login continue only when the user agrees.
 */
package com.seldelin.hlga.mvp.ui.fragment.test;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmic.gen.sdk.auth.GenAuthnHelper;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.cmic.gen.sdk.view.AuthLoginCallBack;
import com.cmic.gen.sdk.view.GenAuthLoginListener;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenBackPressedListener;
import com.cmic.gen.sdk.view.GenCheckBoxListener;
import com.cmic.gen.sdk.view.GenCheckedChangeListener;
import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.cmic.gen.sdk.view.GenLoginPageInListener;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.universal.TestLinkRecyclerViewActivity;
import com.seldelin.hlga.mvp.ui.universal.TestThirdPayActivity;
import com.seldelin.hlga.mvp.ui.universal.fragment.dialog.AreaSelectFragment;
import com.seldelin.hlga.mvp.ui.universal.market.MarketMainActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.LogUtil;
import com.seldelin.hlga.util.DisplayUtils;
import com.seldelin.hlga.util.ToastUtils;
import com.seldelin.hlga.widget.TitleBarView;

import constants.AppConstants;

import org.json.JSONObject;

/**
 * 常用功能
 */
public class TestFunctionFragment extends BaseFragment {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.btn_market)
    Button btnMarket;
    @BindView(R.id.btn_goods_category)
    Button btnGoodsCategory;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.btn_getui)
    Button btnGetui;
    @BindView(R.id.btn_address)
    Button btnAddress;
    @BindView(R.id.btn_web)
    Button btnWeb;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Set in initAuthSdk from the application context; onLoginClick2 and startLoginAuth assume
     * initView has already run, so it is not null.
     */
    private GenAuthnHelper authnHelper;
    /**
     * Receives the login token outcome and forwards it to onTokenResult, which only logs the JSON.
     */
    private GenTokenListener tokenListener;
    /**
     * Kept after initAuthSdk so onLoginClick2 can change this same builder and build it again; the
     * helper only sees changes once a new build is passed to setAuthThemeConfig.
     */
    GenAuthThemeConfig.Builder themeConfigBuilder;
    /**
     * Non-null only while the loading dialog is up: set in onLoginClickStart, and cleared when a
     * key release or onLoginClickComplete dismisses it.
     */
    Dialog loadingDialog;
    boolean authEnabled = true;

    /**
     * No presenter: every action on this screen is handled in the fragment itself.
     */
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_function;
    }

    /**
     * initAuthSdk has to run before the click listeners are attached, because onLoginClick2 uses
     * the helper and builder it creates. The Getui handler is a static reference because it uses
     * no fragment state.
     */
    @Override
    public void initView(View v) {

        initAuthSdk();
        btnGoodsCategory.setOnClickListener(this::onGoodsCategoryClick);
        btnAddress.setOnClickListener(this::onAddressClick);
        btnPay.setOnClickListener(this::onPayClick);
        btnGetui.setOnClickListener(TestFunctionFragment::onGetuiClick);
        btnMarket.setOnClickListener(this::onMarketClick);
        btnWeb.setOnClickListener(this::onWebClick);
        btnLogin.setOnClickListener(this::onLoginClick2);
    }

    @Override
    public void initData() {


    }


    public static TestFunctionFragment newInstance() {
        return new TestFunctionFragment();
    }

    private void onGoodsCategoryClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestLinkRecyclerViewActivity.class);
    }

    /**
     * Shows the area picker as a dialog fragment through the host activity's fragment manager;
     * getActivity() must be non-null, so this only works while the fragment is attached.
     */
    private void onAddressClick(View v) {
        AreaSelectFragment.newInstance().show(getActivity().getSupportFragmentManager(), "AreaSelectFragment");
    }

    private void onPayClick(View v) {
        ActivityNavigator.startActivity(getActivity(), TestThirdPayActivity.class);
    }

    private static void onGetuiClick(View v) {
        ToastUtils.show("个推");
    }

    private void onMarketClick(View v) {
        ActivityNavigator.startActivity(getActivity(), MarketMainActivity.class);

    }

    /**
     * Hands WebActivity a fixed URL through the navigator's extra argument.
     */
    private void onWebClick(View v) {
        ActivityNavigator.startActivityWithExtra(getActivity(), WebActivity.class, "https://www.baidu.com/index.htm");

    }

    /**
     * Sets a 300 by 300 window mode, a number-field offset of 50 and a login-button offset of 120,
     * then rebuilds the config. The helper holds a built config, not the builder, so these changes
     * take effect only after setAuthThemeConfig. Each click writes the same values again, so
     * repeated taps do not add up.
     */
    private void onLoginClick2(View v) {
        themeConfigBuilder.setAuthPageWindowMode(300, 300).setNumFieldOffsetY(50).setLogBtnOffsetY(120);
        authnHelper.setAuthThemeConfig(themeConfigBuilder.build());
        startLoginAuth();
    }

    /**
     * Login starts only when READ_PHONE_STATE is already granted. Otherwise the runtime permission
     * is requested with request code 3000, and this call returns without starting login.
     * checkSelfPermission on an Activity requires API 23 or later.
     */
    private void startLoginAuth() {
        if (getActivity().checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 3000);
        } else {
            // The app id and key come from AppConstants; the outcome arrives later in
            // tokenListener, not as a return value.
            authnHelper.loginAuth(AppConstants.AUTH_APPID, AppConstants.AUTH_APPKEY,
                    tokenListener, 3333);
        }
    }

    /**
     * Gets the helper with the application context, so the helper is not tied to this fragment's
     * activity. The listeners registered here read and write fragment fields (loadingDialog,
     * privacyDialog, mContext).
     */
    private void initAuthSdk() {
        authnHelper = GenAuthnHelper.getInstance(mContext.getApplicationContext());
        authnHelper.setPageInListener(new GenLoginPageInListener() {

            @Override
            public void onLoginPageInComplete(String result, JSONObject jsonObject) {
                // Only result 200087 is logged; every other page-in result is ignored.
                if (result.equals("200087")) {
                    Log.d("initSDK", "page in---------------");

                }
            }
        });
        tokenListener = (code, jsonObject) -> onTokenResult(code, jsonObject);
        RelativeLayout rl = new RelativeLayout(getActivity());
        rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // One builder collects the status bar color and style, a custom auth layout, a clause
        // layout with its return id, navigation text settings and the listeners below. It is built
        // once at the end of this method and again on each login click.
        themeConfigBuilder = new GenAuthThemeConfig.Builder()
                .setStatusBar(0xFF0086D0, false)
                .setAuthLayoutResID(R.layout.empty_layout)
                .setClauseLayoutResID(R.layout.title_layout, "returnId")
                .setNavTextSize(20).setNavColor(0xFF0000FF).setGenBackPressedListener(new GenBackPressedListener() {
                    @Override
                    public void onBackPressed() {

                    }
                })

                .setLogBtnClickListener(new GenLoginClickListener() {

                    @Override
                    public void onLoginClickComplete(Context context, JSONObject jsonObject) {
                        // The guard is needed because the dialog may already be gone: a key
                        // release inside it dismisses it and nulls the field first.
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                            loadingDialog = null;
                        }
                    }

                    @Override
                    public void onLoginClickStart(Context context, JSONObject jsonObject) {
                        // Built on the context the SDK passes to the callback, not on this
                        // fragment's context. It cannot be cancelled by touch or by the usual
                        // cancel path.
                        loadingDialog = new AlertDialog.Builder(context).create();
                        loadingDialog.setCancelable(false);
                        loadingDialog.setCanceledOnTouchOutside(false);
                        loadingDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Any key release closes the dialog, but only the back key is
                                // reported as consumed, so other keys still go through the
                                // dialog's default handling.
                                if (event.getAction() == KeyEvent.ACTION_UP) {
                                    dialog.dismiss();
                                    loadingDialog = null;
                                }
                                return keyCode == KeyEvent.KEYCODE_BACK;
                            }
                        });
                        loadingDialog.show();
                        // The content is set after show() because an AlertDialog made with
                        // create() installs its own content on first show, which would replace a
                        // view set earlier.
                        loadingDialog.setContentView(LayoutInflater.from(mContext).inflate(R.layout.loading_alert, null));
                    }
                })
                .setGenCheckBoxListener(new GenCheckBoxListener() {
                    @Override
                    public void onLoginClick(Context context, JSONObject jsonObject) {
                    }
                })

                .setGenAuthLoginListener(new GenAuthLoginListener() {
                    @Override
                    public void onAuthLoginListener(Context context, AuthLoginCallBack authLoginCallBack) {
                        // The SDK hands over a callback here; login goes on only if the privacy
                        // dialog calls it with true.
                        showPrivacyDialog(context, authLoginCallBack);
                    }
                })


                .setGenCheckedChangeListener(new GenCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(boolean isChecked) {
                        Log.d("是否勾选协议", "" + isChecked);
                    }
                })

                .setPrivacyState(false)
                .setPrivacyAlignment("登录即同意$$运营商条款$$", "https://www.baidu.com", "", "", "","", "", "", "")
                .setBackButton(true)
                .setWebDomStorage(true)
                .setPrivacyAnimation("umcsdk_anim_shake")
                .setPrivacyBookSymbol(true);

        // Installs the initial config so the SDK has a theme even before the login button rebuilds
        // it.
        authnHelper.setAuthThemeConfig(themeConfigBuilder.build());

    }

    /**
     * Replaced on each showPrivacyDialog call; both button listeners dismiss whatever this field
     * holds at click time.
     */
    private AlertDialog privacyDialog;

    /**
     * Builds the consent dialog in code: a white rounded vertical box holds a centred question and
     * a row of two equal-width buttons, and the window is then sized to 75% of the screen width.
     * Only the agree button resumes the SDK through the callback; cancel just dismisses.
     */
    public void showPrivacyDialog(Context context, AuthLoginCallBack authLoginCallBack) {
        Point outSide = DisplayUtils.getScreenSize(mContext);
        // Orientation comes from the screen size: a width smaller than the height counts as
        // portrait. For example, 1080 by 2340 is portrait and gets a 15dp side margin for the
        // text; landscape gets 23dp.
        boolean portrait = outSide.x < outSide.y;

        int padding = DisplayUtils.dpToPx(mContext, 15);
        int marginT = DisplayUtils.dpToPx(mContext, 23);
        DisplayUtils.dpToPx(mContext, 20);
        int margin = portrait ? padding : marginT;
        int textBottomMargin = DisplayUtils.dpToPx(mContext, 30);
        int textTopMargin = DisplayUtils.dpToPx(mContext, 38);

        privacyDialog = new AlertDialog.Builder(context).create();
        privacyDialog.setCancelable(false);
        privacyDialog.setCanceledOnTouchOutside(false);
        // Back is swallowed and the dialog is not cancelable, so the two buttons are the only way
        // out.
        privacyDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });


        LinearLayout linearLayout = new LinearLayout(privacyDialog.getContext());
        float r = 23;
        // Each corner takes an x and y radius pair in the order of the trailing comment, all 23
        // for the card. The left button rounds only its bottom-left pair and the right button only
        // its bottom-right pair, so together they fit the card's bottom corners.
        float[] defValues =
                {r, r, r, r, r, r, r, r}; // topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius
        float[] buttonLeftValues =
                {0, 0, 0, 0, 0, 0, r, r};
        float[] buttonRightValues =
                {0, 0, 0, 0, r, r, 0, 0};
        Drawable shapeDrawable = DisplayUtils.createRoundedShape(Color.WHITE, Color.WHITE, 0, defValues);
        linearLayout.setBackground(shapeDrawable);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView textView = new TextView(privacyDialog.getContext());
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setTextSize(15);
        textView.setIncludeFontPadding(false);
        textView.setTextColor(0xFF0000ff);

        LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.setMargins(margin, textTopMargin, margin, textBottomMargin);
        textView.setText("同意授权？");
        // LinkMovementMethod with a transparent highlight lets link spans be tapped without a
        // colored press flash; the plain text set above has no spans.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(getResources().getColor(android.R.color.transparent));


        linearLayout.addView(textView, textLayoutParams);

        LinearLayout linearLayoutBtn = new LinearLayout(privacyDialog.getContext());
        linearLayoutBtn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayoutBtn.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons share these params with weight 1, so the row is split evenly between them.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);

        Button button1 = new Button(privacyDialog.getContext());
        button1.setText("取消");
        button1.setPadding(0, padding, 0, padding);
        button1.setTextColor(0xFF3486D9);
        button1.setTextSize(16);
        button1.setBackground(DisplayUtils.createRoundedShape(Color.WHITE, 0xFFA6A6A6, 1, buttonLeftValues));
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privacyDialog.dismiss();
            }
        });

        Button button2 = new Button(privacyDialog.getContext());
        button2.setText("同意并继续");
        button2.setPadding(0, padding, 0, padding);
        button2.setTextColor(0xFF3486D9);
        button2.setTextSize(16);
        button2.setBackground(DisplayUtils.createRoundedShape(Color.WHITE, 0xFFA6A6A6, 1, buttonRightValues));
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the SDK to go ahead with login, then closes the dialog.
                authLoginCallBack.onAuthLoginCallBack(true);
                privacyDialog.dismiss();
            }
        });
        linearLayoutBtn.addView(button1, linearLayoutParams);
        linearLayoutBtn.addView(button2, linearLayoutParams);

        linearLayout.addView(linearLayoutBtn);

        privacyDialog.show();
        // As with the loading dialog, the content has to be set after show() or the AlertDialog's
        // own content would replace it.
        privacyDialog.setContentView(linearLayout);

        Window window = privacyDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // Width is 75% of the screen width, truncated to an int; for example, 1080 px becomes
            // 810. The height attribute is left unchanged.
            params.width = (int) (outSide.x * 0.75);
            privacyDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Logs only the response JSON; the code is not inspected and a null JSON is skipped.
     */
    private static void onTokenResult(int code, JSONObject jsonObject) {
        if (jsonObject != null) {
            LogUtil.log(jsonObject.toString());
        }
    }
}
