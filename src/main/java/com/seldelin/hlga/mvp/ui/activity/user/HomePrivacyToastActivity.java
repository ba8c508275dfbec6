/*
 * Shows a privacy consent screen and records the user's answer as a boolean under the preference
 * key "PRIVACY_KEY_10". Its body text contains two tappable titles, and each opens its web page in
 * WebActivity. Tapping agree stores true and returns result code 1000. Tapping decline does not
 * store anything; it swaps the screen to a short exit notice and shows a confirm button. That
 * button stores false and returns 2000. The back key is ignored, so the screen closes only through
 * one of these two buttons.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.app.Activity;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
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
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.util.ActivityUtil;
import com.seldelin.hlga.util.PreferenceUtil;

public class HomePrivacyToastActivity extends Activity {

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.know_view)
    TextView knowView;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;

    /**
     * Static so callers can check the stored answer without an instance; it reads the same key
     * that setAgreedPrivacy writes.
     */
    public static boolean hasAgreedPrivacy() {
        return PreferenceUtil.getInstance().getBoolean("PRIVACY_KEY_10");
    }

    public void setAgreedPrivacy(boolean b) {
        PreferenceUtil.getInstance().putBoolean("PRIVACY_KEY_10", b);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);     //提示框布局
        // Binding needs the layout inflated by setContentView; the bound fields are used on the
        // next lines.
        ButterKnife.bind(this);
        titleView.setText("示例应用隐私政策");
        // Without LinkMovementMethod the ClickableSpans in the text are drawn but never get the
        // taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildPrivacyText());
    }

    /**
     * Each title gets a colour span and a UrlSpan over its whole length before it is appended.
     * SpannableStringBuilder keeps those spans at the offsets where the titles land in the joined
     * text.
     */
    private SpannableStringBuilder buildPrivacyText() {
        String agreement = "《示例应用用户协议》";
        SpannableString agreementStr = new SpannableString(agreement);
        // EXCLUSIVE_EXCLUSIVE from 0 to length covers exactly the title, so text appended next to
        // it does not take on the colour or the link.
        agreementStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)), 0, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementStr.setSpan(new UrlSpan("https://www.app.example/mobile/userAgreement.html"), 0, agreementStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        String privacy = "《示例应用隐私政策》";
        SpannableString privacyStr = new SpannableString(privacy);
        privacyStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.payment_company_txt_color)), 0, privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        privacyStr.setSpan(new UrlSpan("https://www.app.example/mobile/privacyPolicy.html"), 0, privacyStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append("欢迎使用“示例应用”！我们非常重视您的个人信息和隐私保护。在您使用“示例应用”服务之前，请仔细阅读");
        ssb.append(agreementStr).append("、").append(privacyStr);
        ssb.append("，我们将严格按照经您同意的各项条款使用您的个人信息。");
        ssb.append("\n如您同意此政策，请点击“同意”并开始使用我们的产品和服务，我们尽全力保护您的个人信息安全。在使用过程中，我们可能会申请以下权限：\n");
        ssb.append("1、获取设备的定位信息权限：用于您更好的使用需要定位服务的商户查找、饿了么\n");
        ssb.append("2、读取电话联系人权限：用于您更好的使用手机话费充值服务；\n");
        ssb.append("3、获取麦克风权限；用于您更好的使用客服交流服务；\n");
        ssb.append("4、获取摄像头权限：用于安卓手机用户使用扫一扫功能，进行扫码收款和退货服务；\n");
        ssb.append("5、获取手机设备信息：用于更好的提供统计服务；\n");
        ssb.append("6、以上权限，我们均不会默认开启或强制开启，如果您拒绝，当需要使用该权限的时候我们会再次提醒您。");
        return ssb;
    }

    @OnClick({R.id.agree_view, R.id.no_agree_view, R.id.know_view})
    void onViewClick(View v) {
        // Dispatches on the id of the tapped view; all three ids come through the bound click
        // listener.
        switch (v.getId()) {
            case R.id.agree_view:
                setAgreedPrivacy(true);
                // Result codes: 1000 means agreed and 2000 means declined, for a caller that
                // started this screen for a result.
                setResult(1000, null);
                finish();
                break;
            case R.id.no_agree_view:
                // Second stage of declining. The button row is hidden and the content is replaced
                // by plain text, so the links are gone; the stored flag is still untouched at this
                // point.
                btnLayout.setVisibility(View.GONE);
                titleView.setText("提示");
                contentView.setText("如您不同意《平台服务协议》和《隐私政策》，将退出APP。");
                knowView.setVisibility(View.VISIBLE);
                break;
            case R.id.know_view:
                setAgreedPrivacy(false);
                setResult(2000, null);
                finish();
                break;
        }
    }

    /**
     * The body is empty and super is not called, so the back key leaves the dialog open.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Link span that opens its URL in WebActivity. updateDrawState does not call super, so it
     * applies neither the link colour nor the underline; the colour comes from the
     * ForegroundColorSpan set beside it.
     */
    private class UrlSpan extends ClickableSpan {

        private String url;

        public UrlSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(@NonNull View widget) {
            ActivityUtil.startActivity(HomePrivacyToastActivity.this, WebActivity.class, url);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
