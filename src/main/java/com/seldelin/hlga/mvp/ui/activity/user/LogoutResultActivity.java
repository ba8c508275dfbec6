/*
 * Final screen of the account logout flow. It has no presenter, so createPresenter returns null.
 * Like LogoutActivity, it adds itself to the App when initialised and removes itself when
 * destroyed.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.App;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.widget.TitleBarView;

public class LogoutResultActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBar;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * This is the only exit this screen wires up. Both this activity and LogoutActivity registered
     * with the same App instance that receives this call.
     */
    private void onNextClick(View view) {
        ((App) getApplication()).finishAllActivities();
    }

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        btnNext.setOnClickListener((view) -> onNextClick(view));
        ((App) getApplication()).addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout_result;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ((App) getApplication()).removeActivity(this);
    }
}
