/*
 * Shows a privacy-consent dialog whose body text has tappable links that open WebActivity, and
 * reports the user's choice to the caller as a result code before finishing. onCreate reads an
 * optional UpdateProtocol extra, which can replace the privacy-policy link and later supplies the
 * consent time. It then builds the text, so the privacy link uses the final URL. Consent and its
 * time are kept in ConfigStore under fixed keys: the click handler writes them and the static
 * getters read them. Back is swallowed, so only the buttons close the dialog.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.UpdateProtocol;
import com.seldelin.hlga.mvp.ui.contain.CustomerScanActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class HomePrivacyToastActivity extends Activity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.know_view)
    TextView knowView;
    @BindView(R.id.scan_mode)
    TextView tvScanMode;

    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;
    @BindView(R.id.btn_layout1)
    LinearLayout btnLayout1;
    /**
     * The value defaults to 3012 when the extra is absent, and any value other than 3013 makes
     * "disagree" switch to a notice instead of closing.
     */
    int whereFrom;//来源，3013 时点击“不同意”直接关闭页面
    UpdateProtocol protocol;
    /**
     * This default privacy-policy address is kept unless the incoming protocol has a non-empty
     * URL, and it is read once, when the text is built.
     */
    String protocolUrl = "https://cdn.example/html/20240528/5a1f99ddb5a8b71947956d371c5d4fd3.html";

    /**
     * Because super is not called, the activity stays open and no result is returned through the
     * back key.
     */
    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);
        ButterKnife.bind(this);
        whereFrom = getIntent().getIntExtra("whereFrom", 3012);
        // When the launcher passes no protocol this is null, and both the URL override and the
        // saved consent time are then skipped.
        protocol = (UpdateProtocol)getIntent().getSerializableExtra("protocolTime");
        if (protocol != null && StringUtils.isNotEmpty(protocol.getUrl())) {
            protocolUrl = protocol.getUrl();
        }
        titleView.setText(getString(R.string.app_name) + "隐私政策");
        // LinkMovementMethod is what routes taps to the ClickableSpans, and without it the links
        // would show but do nothing.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        // The text is built only after protocolUrl is settled, because the privacy span captures
        // the URL when it is created.
        contentView.setText(buildAgreementText());
    }

    /**
     * Each linked title gets two spans over its whole length, a blue colour span and a click span.
     * SPAN_EXCLUSIVE_EXCLUSIVE stops either span from spreading onto text appended right after it,
     * and appending a SpannableString to the builder keeps its spans.
     */
    private SpannableStringBuilder buildAgreementText() {
        // 1. 创建“平台服务协议”的 SpannableString
        String serviceAgreementText = "《平台服务协议》";
        SpannableString serviceSpan = new SpannableString(serviceAgreementText);
        int colorBlue = getResources().getColor(R.color.blue);
        serviceSpan.setSpan(new ForegroundColorSpan(colorBlue), 0, serviceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加点击事件
        serviceSpan.setSpan(new UrlClickableSpan("https://cdn.example/html/20240528/c493f00166f9078239334b04b911121b.html"), 0, serviceSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 2. 创建“隐私政策”的 SpannableString
        String privacyPolicyText = "《隐私政策》";
        SpannableString privacySpan = new SpannableString(privacyPolicyText);
        privacySpan.setSpan(new ForegroundColorSpan(colorBlue), 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加点击事件
        privacySpan.setSpan(new UrlClickableSpan(protocolUrl), 0, privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 3. 创建“常见类型移动互联网应用程序必要个人信息范围规定”的 SpannableString
        String appTypeText = "《常见类型移动互联网应用程序必要个人信息范围规定》";
        SpannableString appTypeSpan = new SpannableString(appTypeText);
        appTypeSpan.setSpan(new ForegroundColorSpan(colorBlue), 0, appTypeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 添加点击事件
        appTypeSpan.setSpan(new UrlClickableSpan("https://www.cac.gov.cn/2020-12/01/c_1608389002456595.htm"), 0, appTypeSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 4. 将所有部分组合在一起
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("欢迎使用“" + getString(R.string.app_name) + "”！我们非常重视您的个人信息和隐私保护。在使用前，请务必阅读");
        builder.append(serviceSpan);
        builder.append("、");
        builder.append(privacySpan);
        builder.append("。我们将严格遵守您同意的条款来处理您的个人信息。");
        builder.append("\n");
        builder.append("若您接受本政策，请点击“同意”以开始使用我们的产品和服务。我们将竭尽全力确保您的个人信息安全。");
        builder.append("\n");
        builder.append("根据");
        builder.append(appTypeSpan);
        builder.append(", 本APP属于网上购物类，我们APP基本功能服务为“购买商品”，必要个人信息包括：");
        builder.append("\n");
        builder.append("1.注册用户移动电话号码；");
        builder.append("\n");
        builder.append("2.收货人姓名（名称）、地址、联系电话；");
        builder.append("\n");
        builder.append("3.支付时间、支付金额、支付渠道");

        return builder;
    }

    /**
     * On a tap this opens WebActivity with the URL it holds, passed as an extra through
     * ActivityNavigator, and then reports the click to the analytics helper.
     */
    private class UrlClickableSpan extends ClickableSpan {
        private String url;

        public UrlClickableSpan(String url) {
            this.url = url;
        }

        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View widget) {
            ActivityNavigator.startActivityWithExtra(HomePrivacyToastActivity.this, WebActivity.class, url);
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }

        /**
         * Because super is not called, the default link colour is not applied either, and the blue
         * comes only from the separate ForegroundColorSpan.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // 去掉下划线
            ds.setUnderlineText(false);
        }
    }

    /**
     * 用户同意隐私协议
     */
    public static boolean isAgreeProtocol() {
        // The static method lets other screens check consent without starting this activity, and
        // it reads the same key that setAgreeProtocol writes.
        return ConfigStore.getInstance().getBoolean("PRIVACY_KEY_203");
    }

    public void setAgreeProtocol(boolean state) {
        ConfigStore.getInstance().putBoolean2("PRIVACY_KEY_203", state);
    }

    /**
     * 用户同意的协议的时间
     */
    public static long getProtocolTime() {
        // This returns the protocol update time last agreed to, which is written only when "agree"
        // is pressed and a protocol was passed in.
        return ConfigStore.getInstance().getLong("PRIVACY_KEY_TIME");
    }

    public void setProtocolTime(long agreeTime) {
        ConfigStore.getInstance().putLong2("PRIVACY_KEY_TIME", agreeTime);
    }

    @Override
    @SensorsDataInstrumented
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is passed to the push analytics helper for tracking.
        PushAutoTrackHelper.onNewIntent(this,intent);
    }

    /**
     * These four ids must match the ones wired in the binding class, and every branch either
     * finishes the activity or changes the shown content.
     */
    @OnClick({R.id.know_view, R.id.no_agree_view, R.id.agree_view, R.id.scan_mode})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.know_view:
                //隐私弹层 点击“我知道了”后执行
                boolean isRevoke = ConfigStore.getInstance().getBoolean("isRevoke");
                setAgreeProtocol(false);
                if (isRevoke) {
                    //如果是撤销授权，直接关闭APP
                    ConfigStore.getInstance().putBoolean2("isRevoke", false);
                    System.exit(0);
                } else {
                    setResult(2000, null);
                    finish();
                }
                break;
            case R.id.scan_mode:
                //显码模式
                ActivityNavigator.startActivity(HomePrivacyToastActivity.this, CustomerScanActivity.class);
                setResult(2040, null);
                finish();
                break;
            case R.id.no_agree_view:
                //弹层 点击“不同意”后执行
                if (whereFrom == 3013) {
                    finish();
                } else {
                    btnLayout.setVisibility(View.GONE);
                    titleView.setText("提示");
                    contentView.setText("由于您不同意《平台服务协议》和《隐私政策》，无法使用" + getString(R.string.app_name) + "的全部功能");
                    btnLayout1.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.agree_view:
                //弹层 点击“同意”后执行
                setAgreeProtocol(true);
                ConfigStore.getInstance().putBoolean2("isRevoke", false);
                if (protocol != null) {
                    setProtocolTime(protocol.getUpdateTime());
                }
                setResult(1000, null);
                finish();
                break;

        }
    }

}
