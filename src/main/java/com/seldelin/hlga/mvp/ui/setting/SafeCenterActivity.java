/*
 * Settings screen that lists account, privacy, support and logout entries, links each row's click
 * to a navigation or an action, and reshapes itself from a server-provided configuration. initData
 * attaches both presenters, requests the "personalSetting" decoration model and subscribes to
 * logout events. onDecorationLoaded then hands the returned settings to renderSettings, which
 * retitles the page and shows, hides or renames rows by key. renderSettings also fills two fields,
 * contactPhone and aboutSetting, that the phone and about click handlers read later. Logging out
 * goes through a confirmation dialog whose positive button runs confirmLogout; that method tears
 * down session state and posts a LogouOut event, and this screen's own subscription to that event
 * also finishes it.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.decoration.DecorateResult;
import com.seldelin.hlga.mvp.bean.decoration.PersonSetting;
import com.seldelin.hlga.mvp.bean.event.LogouOut;
import com.seldelin.hlga.mvp.presenter.DecorationPresenter;
import com.seldelin.hlga.mvp.presenter.LoginPresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.fragment.dialog.SelectCompanyDialog;
import com.seldelin.hlga.mvp.ui.user.CommonSettingActivity;
import com.seldelin.hlga.mvp.ui.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityTracker;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.CustomerServiceHelper;
import com.seldelin.hlga.util.EventBus;
import com.seldelin.hlga.util.LoginHelper;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.seldelin.hlga.widget.TitleBarView;
import com.qiyukf.unicorn.api.Unicorn;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import javax.inject.Inject;

import analytics.AnalyticsTracker;
import contract.LoadingView;
import contract.LoginView;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Implements both LoginView and LoadingView so the login and decoration presenters can attach it.
 * The loading, empty and error callbacks have empty bodies, so those states change nothing on
 * screen.
 */
public class SafeCenterActivity extends BaseActivity implements LoginView, LoadingView {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.ll_pay_setting)
    LinearLayout llPaySetting;
    @BindView(R.id.ll_pwd_manager)
    LinearLayout llPwdManager;
    @BindView(R.id.tv_change_company)
    TextView tvCompany;
    @BindView(R.id.tv_privacy_manager)
    TextView tvPrivacyManager;
    @BindView(R.id.tv_userprivacy_list)
    TextView tvUserPrivacyList;
    @BindView(R.id.ll_privacy_list)
    LinearLayout layoutPrivacyList;
    @BindView(R.id.ll_privacy_third)
    LinearLayout layoutPrivacyThird;
    @BindView(R.id.ll_feedback)
    LinearLayout layoutFeedback;
    @BindView(R.id.tv_feedback)
    TextView tvFeedBack;
    @BindView(R.id.tv_thirdprivacy_list)
    TextView tvThirdPrivacy;
    @BindView(R.id.tv_logout_user)
    TextView btnLogout;
    @BindView(R.id.tv_logout_state)
    TextView tvLogoutState;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;
    @BindView(R.id.tv_kf)
    TextView tvKf;
    @BindView(R.id.tv_about)
    TextView tvAbout;
    @BindView(R.id.tv_common_)
    TextView tvCommon_;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_pay_setting)
    TextView tvPaySetting;
    @BindView(R.id.ll_privacy_manage)
    LinearLayout layoutPrivacy;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.ll_kf)
    LinearLayout llKf;
    @BindView(R.id.rl_contact_us)
    RelativeLayout layoutContactUs;
    @BindView(R.id.tv_contact_us)
    TextView tvContactUs;
    @BindView(R.id.ll_logout_user)
    LinearLayout layoutLogoutUser;
    @BindView(R.id.ll_about)
    LinearLayout layoutAbout;
    @Inject
    LoginPresenter loginPresenter;
    @Inject
    DecorationPresenter decorationPresenter;
    /**
     * Number dialed by onTelClick. It is set only by a "contactUs" settings item with a non-empty
     * phone; otherwise the first tap fills it with a fixed default.
     */
    String contactPhone;

    int pendingIndex = -1;
    /**
     * Holds the most recent confirmation dialog; each logout tap builds a new one and replaces
     * this reference.
     */
    private AlertDialog logoutDialog;
    /**
     * The "about" settings item captured by renderSettings and passed on to the about screen; it
     * stays null until such an item has been rendered.
     */
    PersonSetting.Config.SettingValueDSO aboutSetting;

    @Nullable
    @Override
    public BasePresenter2 createPresenter() {
        // Only the login presenter is handed to the base class; the decoration presenter is
        // attached separately in initData.
        return loginPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_safe_center;
    }

    @Override
    public void initView2() {
        // Fills the @Inject presenters. Both are dereferenced in initData, so this injection has
        // to happen before it.
        activityComponent.inject(this);
    }

    @Override
    public void initData(Bundle savedStateInstance) {
        // Obtains the customer-service singleton before any click; the returned instance is not
        // kept here.
        CustomerServiceHelper.getInstance();
        loginPresenter.onCreate();
        loginPresenter.attachView(this);
        decorationPresenter.attachView(this);
        // Requests the layout keyed "personalSetting"; a DecorateResult delivered to
        // onDecorationLoaded is what drives renderSettings.
        decorationPresenter.netGetDecorationModel("personalSetting");
        llPaySetting.setOnClickListener(this::onPaySettingClick);
        // Bound as a static method, so this handler cannot reach the activity; it only records the
        // click.
        llPwdManager.setOnClickListener(SafeCenterActivity::onPwdManagerClick);
        tvTel.setOnClickListener(this::onTelClick);
        tvPrivacyManager.setOnClickListener(this::onPrivacyManagerClick);
        tvUserPrivacyList.setOnClickListener(this::onUserPrivacyClick);
        tvThirdPrivacy.setOnClickListener(this::onThirdPrivacyClick);
        tvCompany.setOnClickListener(this::onCompanyClick);
        layoutFeedback.setOnClickListener(this::onFeedbackClick);
        tvCommon_.setOnClickListener(this::onCommonSettingClick);
        btnLogout.setOnClickListener(this::onLogoutClick);
        rlLogout.setOnClickListener(this::onAccountManagerClick);
        tvAbout.setOnClickListener(this::onAboutClick);
        tvKf.setOnClickListener(this::onCustomerServiceClick);

        // Any LogouOut posted on the bus finishes this screen, including the one confirmLogout
        // sends. Delivery is switched to the main thread before finish runs.
        Disposable disposable = EventBus.getInstance().toObservable(LogouOut.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLogoutEvent2);
        // Added to the inherited disposables collection so the subscription can be released
        // together with the activity.
        this.disposables.add(disposable);
    }

    @Override
    protected void onDestroy() {
        // The decoration presenter is detached before the base teardown runs.
        decorationPresenter.detachView();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 支付方式
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onPaySettingClick(View view) {
        // Logged-out users are sent to login instead of payment settings; onAccountManagerClick
        // uses the same check.
        if (!LoginHelper.isLogin()) {
            ActivityNavigator.open(this, LoginActivity.class);
        } else {
            ActivityNavigator.open(this, PaySettingActivity.class);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 密码管理
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private static void onPwdManagerClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Bus callback that ignores the event's contents and only closes the screen.
     */
    private void onLogoutEvent2(LogouOut event) throws Exception {
        finish();
    }

    /**
     * 客服电话
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onTelClick(View view) {
        // An empty or never-set contactPhone is replaced by the built-in default and kept, so
        // later taps reuse it until a "contactUs" item supplies a number.
        if (StringUtils.isEmpty(contactPhone))
            contactPhone = "4000-000000";
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + contactPhone);
        intent.setData(data);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 隐私管理
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onPrivacyManagerClick(View view) {
        ActivityNavigator.open(this, PrivacyManagerActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 个人信息收集清单
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onUserPrivacyClick(View view) {
        Bundle b = new Bundle();
        // Fixed page for the personal-information list, passed under the "url" key to the in-app
        // web screen.
        b.putString("url", "https://cdn.example/html/20240621/de426d7129a3604c18413568e5103f06.html");
        ActivityNavigator.openWithBundle(this, WebActivity.class, b);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 第三方信息共享清单
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onThirdPrivacyClick(View view) {
        Bundle b = new Bundle();
        // The shared-information list uses the same "url" bundle key and web screen as the
        // personal-information list.
        b.putString("url", "https://cdn.example/html/20240621/9b890680a67cdf36cc771f257fc9abeb.html ");
        ActivityNavigator.openWithBundle(this, WebActivity.class, b);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 切换公司
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onCompanyClick(View view) {
        // The dialog receives the stored company list together with the currently selected company
        // id, and is shown under the tag "SelectCompanyDialog".
        SelectCompanyDialog dialog = SelectCompanyDialog.newInstance(UserStore.getCompanyList(), UserStore.getCompanySId());
        dialog.show(getSupportFragmentManager(), "SelectCompanyDialog");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 意见与反馈
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onFeedbackClick(View view) {
        // The feedback page lives under the stored H5 base address. "/feedback" is appended as is,
        // so the base is expected to have no trailing slash.
        String h5Saas = UserStore.getSaasUrl().getH5Saas();
        ActivityNavigator.openWithUrl(this, WebActivity.class, h5Saas + "/feedback");
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 通用设置
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onCommonSettingClick(View view) {
        ActivityNavigator.open(this, CommonSettingActivity.class);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 退出登录
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onLogoutClick(View view) {
        // The negative button has no listener and only dismisses the dialog; the positive button
        // runs confirmLogout.
        logoutDialog = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认退出登录？")
                .setPositiveButton("确定", (dialog1, which) -> confirmLogout(dialog1, which))
                .setNegativeButton("取消", null)
                .create();
        logoutDialog.show();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 账号管理
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onAccountManagerClick(View view) {
        if (!LoginHelper.isLogin()) {
            ActivityNavigator.open(this, LoginActivity.class);
        } else {
            ActivityNavigator.open(this, AccountManagerActivity.class);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * 关于
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onAboutClick(View view) {
        // aboutSetting is passed as the "setting" extra and is null if no "about" item has been
        // rendered yet.
        Intent intent = new Intent(this, AbutUsActivity.class);
        intent.putExtra("setting", aboutSetting);
        startActivity(intent);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    /**
     * 联系客服
     *
     * @param view the view
     */
    @SensorsDataInstrumented
    private void onCustomerServiceClick(View view) {
        // The consult title is the app name followed by a fixed settings suffix.
        String title = getString(R.string.app_name) + "-设置";
        CustomerServiceHelper.getInstance().openConsult(this, title);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void confirmLogout(DialogInterface dialog, int which) {
        // Logout steps run in a fixed order. The server request goes out first, while local user
        // data is still present. Next, the LogouOut broadcast lets subscribers react, this screen
        // included. Only after that are the stored user, analytics identity and VIP state reset.
        loginPresenter.netLoginOut(1);
        EventBus.getInstance().post(new LogouOut());
        UserStore.clearUser();
        // The analytics identity is blanked with empty strings and type 0, so it no longer names
        // the old account.
        AnalyticsTracker.setUserId("");
        AnalyticsTracker.setUserName("");
        AnalyticsTracker.setUserType(0);
        UserStore.setVipStatus(false);
        //重置 vip 弹窗标志
        ConfigStore.getInstance().putBoolean2("vip_alert", false);
        // The activity tracker's logout hook runs before this screen finishes; the
        // customer-service SDK session is ended last, followed by click tracking.
        ActivityTracker.getInstance().onLogout();
        finish();
        //退出客服账号
        Unicorn.logout();
        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading10() {

    }

    @Override
    public void onDataEmpty() {

    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void onDecorationLoaded(DecorateResult result) {
        // Only the person-setting section of the result is used; when it is missing, every row
        // stays as the layout defines it.
        PersonSetting personSetting = result.getPersonSetting();
        if (personSetting != null) {
            //更新各个入口
            renderSettings(personSetting);
        }
    }

    private void renderSettings(PersonSetting personSetting) {
        // A missing config also leaves the screen unchanged, title included.
        if (personSetting == null || personSetting.getConfig() == null) {
            return;
        }
        PersonSetting.Config config = personSetting.getConfig();
        String pageTitle = config.getPageTitle();
        titleBar.setTitleText(pageTitle);
        // Each item is matched on its value key, and unknown keys are skipped. If a key repeats,
        // the later item is applied last and wins. For example, an item with value "about", name
        // "About us" and isVisible false titles tvAbout, hides layoutAbout and becomes
        // aboutSetting.
        List<PersonSetting.Config.SettingValueDSO> items = config.getSettingValue();
        for (int i = 0; i < items.size(); i++) {
            PersonSetting.Config.SettingValueDSO item = items.get(i);
            if (item.getValue().equals("paymentSettings")) {
                bindSettingItem(llPaySetting, tvPaySetting, item);
            } else if (item.getValue().equals("privacyManage")) {
                bindSettingItem(layoutPrivacy, tvPrivacyManager, item);
            } else if (item.getValue().equals("accountLogout")) {
                // The account-deactivation row is handled inline because its container is a
                // RelativeLayout, which bindSettingItem does not accept.
                tvLogout.setText(item.getName());
                if (item.isVisible()) {
                    rlLogout.setVisibility(View.VISIBLE);
                } else {
                    rlLogout.setVisibility(View.GONE);
                }
            } else if (item.getValue().equals("customerService")) {
                bindSettingItem(llKf, tvKf, item);
            } else if (item.getValue().equals("contactUs")) {
                // The phone is replaced only when the item carries a non-empty one; otherwise the
                // previous or default number and tvTel's text stay as they were.
                PersonSetting.Data data = item.getData();
                if (data != null && StringUtils.isNotEmpty(data.getPhone())) {
                    contactPhone = data.getPhone();
                    tvTel.setText(contactPhone);
                }
                tvContactUs.setText(item.getName());
                if (item.isVisible()) {
                    layoutContactUs.setVisibility(View.VISIBLE);
                } else {
                    layoutContactUs.setVisibility(View.GONE);
                }
            } else if (item.getValue().equals("signOut")) {
                // The "signOut" key controls the logout button row, whose label is btnLogout.
                bindSettingItem(layoutLogoutUser, btnLogout, item);
            } else if (item.getValue().equals("about")) {
                aboutSetting = item;
                bindSettingItem(layoutAbout, tvAbout, item);
            } else if (item.getValue().equals("personalInformation")) {
                bindSettingItem(layoutPrivacyList, tvUserPrivacyList, item);
            } else if (item.getValue().equals("sharedInformation")) {
                bindSettingItem(layoutPrivacyThird, tvThirdPrivacy, item);
            } else if (item.getValue().equals("feedbackSuggestions")) {
                bindSettingItem(layoutFeedback, tvFeedBack, item);
            }
        }
    }

    /**
     * Puts the item's display name on the row's label, then shows the row when isVisible is true
     * and otherwise sets it to GONE, so it takes no space.
     */
    private void bindSettingItem(LinearLayout layout, TextView title, PersonSetting.Config.SettingValueDSO item) {
        title.setText(item.getName());
        if (item.isVisible()) {
            layout.setVisibility(View.VISIBLE);
        } else {
            layout.setVisibility(View.GONE);
        }
    }
}
