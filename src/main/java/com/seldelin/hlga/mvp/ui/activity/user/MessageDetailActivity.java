/*
 * Displays one message received as a serializable intent extra under the key "message", as
 * MessageCenterActivity sends it for content type 1. The title, the formatted creation time and
 * the content go into the bound views. There is no presenter, so createPresenter returns null.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.util.DateUtil;
import com.seldelin.hlga.widget.TitleBarView;

public class MessageDetailActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBarView titleBarView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    public void setListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        Message message = (Message) intent.getSerializableExtra("message");
        // Without the extra, the views keep what the layout gives them.
        if (message == null) {
            return;
        }
        tvTitle.setText(message.getTitle());
        // A createTime of 0 counts as unset, so the time view is left as it is rather than showing
        // a formatted zero.
        if (message.getCreateTime() != 0)
            tvTime.setText(DateUtil.format(message.getCreateTime()));
        tvContent.setText(message.getContent());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detail;
    }

    @Nullable
    @Override
    public BasePresenter createPresenter() {
        return null;
    }


}
