package com.seldelin.hlga.mvp.ui.pay;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.ui.web.WebActivity;
import com.seldelin.hlga.util.ActivityNavigator;

/**
 * Privacy notice shown before the ride-hailing page while its switch is off. Agreeing opens the
 * page from the "url" extra; refusing just closes the notice.
 */
public class GeoPrivacyToastActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_privacy_toast_layout);
        String url = getIntent().getStringExtra("url");
        ((TextView) findViewById(R.id.title_view)).setText("高德打车隐私提示");
        ((TextView) findViewById(R.id.content_view)).setText(
                "您即将使用高德打车服务。为提供叫车、行程和支付服务，我们将向高德共享您的手机号、位置和行程信息。"
                        + "您也可以在“免密支付设置”中开启高德打车免密支付，之后将不再提示。");
        findViewById(R.id.scan_mode).setVisibility(View.GONE);
        findViewById(R.id.know_view).setVisibility(View.GONE);
        findViewById(R.id.agree_view).setOnClickListener(v -> {
            ActivityNavigator.startWithUrl(this, WebActivity.class, url);
            finish();
        });
        findViewById(R.id.no_agree_view).setOnClickListener(v -> finish());
    }
}
