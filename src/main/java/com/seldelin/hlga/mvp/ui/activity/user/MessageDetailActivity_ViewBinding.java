package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

/**
 * Sets the four bound fields from the root view. titleBarView is bound even though initData never
 * reads it.
 */
public class MessageDetailActivity_ViewBinding implements Unbinder {
    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        target.tvTitle = Utils.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.c(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.c(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.titleBarView = Utils.c(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    public void unbind() {
    }
}
