/*
 * Privacy consent screen for one of several services keyed by a short type code: the type extra
 * picks an entry from three static maps, giving the display name for the title and body, the list
 * of collected data, and two links. The body ends with two blue clickable titles that open the
 * matching URL in WebActivity. Agreeing or declining posts an AgreeProtocol event on RxBus and
 * stores the choice in ConfigStore under the type key; agreeing closes the screen, declining goes
 * to TabActivity. The back key does nothing here, so the user has to pick one of the two buttons.
 */
package com.seldelin.hlga.mvp.ui.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.seldelin.hlga.mvp.bean.event.AgreeProtocol;
import com.seldelin.hlga.mvp.ui.TabActivity;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class WebPrivacyToastActivity extends Activity {

    /**
     * The three maps share the same six keys; a type outside them yields null from each.
     */
    public static HashMap<String, String> appNames = new HashMap<>();
    public static HashMap<String, String> collectedInfo = new HashMap<>();
    /**
     * Each list holds two URLs: buildPrivacyText uses index 0 for the service-agreement link and
     * index 1 for the privacy-policy link.
     */
    public static HashMap<String, List<String>> policyUrls = new HashMap<>();
    static {
        appNames.put("JDJL", "京东锦礼");
        appNames.put("MT", "美团");
        appNames.put("MY", "猫眼");
        appNames.put("TMV2", "天猫企业购V2");
        appNames.put("VIP", "唯品会-唯代购");
        appNames.put("QIYU", "网易七鱼");
    }
    static {
        collectedInfo.put("JDJL", "姓名、电话、地址、相机、相册");
        collectedInfo.put("MT", "姓名、电话、地址、位置");
        collectedInfo.put("MY", "位置、电话");
        collectedInfo.put("TMV2", "姓名、电话、地址");
        collectedInfo.put("VIP", "姓名、电话、地址");
        collectedInfo.put("QIYU", "相机、相册、麦克风、手机号");
    }
    static {
        policyUrls.put("JDJL",  new ArrayList<>(Arrays.asList(   "https://in.m.jd.com/help/app/register_info.html",
                "https://in.m.jd.com/help/app/private_policy.html")));
        policyUrls.put("MT",    new ArrayList<>(Arrays.asList(   "https://rules-center.meituan.com/m/detail/guize/4",
                "https://rules-center.meituan.com/m/detail/guize/2")));
        policyUrls.put("MY",    new ArrayList<>(Arrays.asList(   "https://m.maoyan.com/terms/terms",
                "https://m.maoyan.com/terms/private")));
        policyUrls.put("TMV2",  new ArrayList<>(Arrays.asList(   "https://terms.alicdn.com/legal-agreement/terms/TD/TD201609301342_19559.html",
                "https://terms.alicdn.com/legal-agreement/terms/suit_bu1_taobao/suit_bu1_taobao201703241622_61002.html")));
        policyUrls.put("VIP",   new ArrayList<>(Arrays.asList(   "https://mst.vip.com/AJX9HLdLOxjAQQfHRcP5Xw.php?wapid=mst_100024022&_src=mst&extra_banner=0&nova=1&nova_platform=1&mst_page_type=guide&from_msts=tgscus",
                "https://mst.vip.com/74dld5_mUPbH9P5q09eXag.php?wapid=mst_100024021&extra_banner=0&mst_cdi=1&mst_page_type=guide&extra_type=1&nova=1")));
        policyUrls.put("QIYU",  new ArrayList<>(Arrays.asList(   "https://b.163.com/home/privacypolicy/qy-server-docs",
                "https://b.163.com/home/privacypolicy/privacy-ys-intelligent")));
    }


    /**
     * Also the key under which onViewClick stores the consent choice.
     */
    String type;
    /**
     * Stays null when type is empty or not a key of appNames.
     */
    String appName;

    @BindView(R.id.title_view)
    TextView titleView;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.know_view)
    TextView knowView;
    @BindView(R.id.btn_layout)
    LinearLayout btnLayout;


    public static void goWebPrivacyToastActivity(Context context, String type) {

        Intent intent = new Intent(context, WebPrivacyToastActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        type = intent.getStringExtra("type");

        // The title is only set when a type was passed in.
        if (StringUtils.isNotEmpty(type)) {

            appName = appNames.get(type);
            titleView.setText(appName+"隐私政策");
        }
        // LinkMovementMethod lets the ClickableSpans in the text receive taps; without it the
        // links would not respond.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        contentView.setText(buildPrivacyText());

    }

    /**
     * Builds three lines naming appName and the collected data for type, then the two linked
     * titles joined by an enumeration comma.
     */
    private SpannableStringBuilder buildPrivacyText() {

        SpannableString privacySpan1 = new SpannableString("《服务协议》");
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended next to the title outside the colored span.
        privacySpan1.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.blue)), 0, privacySpan1.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Falls back to an empty URL when type has no list; this link takes index 0.
        privacySpan1.setSpan(new PrivacyLinkSpan(ListUtils.isNotEmpty(policyUrls.get(type)) ? policyUrls.get(type).get(0) : ""), 0, privacySpan1
                        .length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString privacySpan2 = new SpannableString("《隐私政策》");
        privacySpan2.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.blue)), 0, privacySpan2.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Takes index 1, which every list in policyUrls has.
        privacySpan2.setSpan(new PrivacyLinkSpan(ListUtils.isNotEmpty(policyUrls.get(type)) ? policyUrls.get(type).get(1) : ""), 0, privacySpan2
                        .length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("亲爱的用户，感谢您使用"+appName+"。我们将持续努力为您提供优质的产品和服务。\n");
        builder.append("在您使用"+appName+"的产品或服务之前，请认真阅读并充分了解隐私政策内容。\n");

        builder.append("为了您正常使用"+appName+"提供的产品或服务，我们将依据相关法律法规及" + appName + "隐私政策收集、保存、使用或共享您的个人信息和设备权限。主要包括您的"+collectedInfo.get(type)+"。\n");
        // Appending a SpannableString keeps its color and click spans inside the builder.
        builder.append(privacySpan1);
        builder.append("、");
        builder.append(privacySpan2);

        return builder;
    }

    /**
     * know_view is wired here but has no case below, so tapping it does nothing.
     */
    @OnClick({R.id.know_view, R.id.agree_view, R.id.no_agree_view})
    void onViewClick(View view){
        switch (view.getId()){
            case R.id.agree_view: {

                RxBus.getInstance().post(new AgreeProtocol(true));
                // The choice is stored after the event is posted, then the screen closes.
                ConfigStore.getInstance().putBoolean2(type, true);
                finish();
            }
            break;
            case R.id.no_agree_view: {

                RxBus.getInstance().post(new AgreeProtocol(false));
                ConfigStore.getInstance().putBoolean2(type, false);

                Intent intent = new Intent(this, TabActivity.class);
                // With CLEAR_TOP, if a TabActivity is already in the task, the activities above
                // it, this one included, are finished; this branch does not call finish itself.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
            break;
        }

    }



    /**
     * Non-static so onClick can start WebActivity from the enclosing activity.
     */
    private class PrivacyLinkSpan extends ClickableSpan {

        private String url;
        public PrivacyLinkSpan(String url) {
            this.url = url;
        }


        @Override
        @SensorsDataInstrumented
        public void onClick(@NonNull View view) {
            // Hands the URL fixed at construction, which may be empty, to ActivityNavigator with
            // WebActivity as the target.
            ActivityNavigator.startActivity(WebPrivacyToastActivity.this, WebActivity.class, url);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // Not calling super skips ClickableSpan's default link color and underline, so the
            // blue ForegroundColorSpan shows without an underline.
            ds.setUnderlineText(false);
        }
    }

    @SensorsDataInstrumented
    @Override
    protected void onNewIntent(Intent intent) {
        // Only forwards to push tracking; getIntent is not replaced, so the type and text stay
        // those of the first launch.
        super.onNewIntent(intent);
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

    /**
     * Without super the back key neither finishes nor leaves the screen.
     */
    @Override
    public void onBackPressed() {
        // 拦截返回键
    }
}
