/*
 * Shows a full-screen error page with the "msg" string extra in a bound TextView, and has no
 * presenter. Pressing back closes the whole task stack and ends the process instead of returning
 * to an earlier screen.
 */
package com.seldelin.hlga.mvp.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;

public class ServerErrorActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    String message;
    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_server_error;
    }

    @Override
    public void initView2() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra leaves the text empty.
        message = getIntent().getStringExtra("msg");
        tvContent.setText(message);
    }

    /**
     * 返回键直接退出应用
     */
    @Override
    public void onBackPressed() {
        // finishAffinity closes this activity and those below it in the task, then System.exit
        // ends the process.
        finishAffinity();
        System.exit(0);
    }
}
