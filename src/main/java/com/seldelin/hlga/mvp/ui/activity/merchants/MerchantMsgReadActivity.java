/*
 * Shows one message. initView takes the id and title passed in the launching intent and shows the
 * title at once. It then asks the presenter for the detail, which comes back through showContent
 * to fill the body text. The back button finishes the screen through the bound onViewClicked
 * handler.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.view.MsgReadView;
import com.seldelin.hlga.mvp.bean.ReadOneBean;
import com.seldelin.hlga.mvp.impl.MsgReadPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.StatusBarUtil;

import javax.inject.Inject;

public class MerchantMsgReadActivity extends BaseActivity implements MsgReadView{
    @Inject MsgReadPresenter presenter;
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.tv_content)    TextView tvContent;

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showContent(ReadOneBean readOneBean) {
        tvContent.setText(readOneBean.getContent());
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, true);
        // When an extra is missing, getStringExtra gives null: the title view then shows nothing
        // and the presenter receives a null id.
        String id= getIntent().getStringExtra("id");
        tvTitle.setText(getIntent().getStringExtra("title"));
        presenter.getMessageDetail(id);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_read;
    }

    @OnClick(R.id.title_left_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_left_btn:
                finish();
                break;
        }
    }
}
