/*
 * Fills MessageDetailActivity's four view fields from the views with the matching ids under the
 * given root, and clears them on unbind.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class MessageDetailActivity_ViewBinding implements Unbinder {
    private MessageDetailActivity target;

    @UiThread
    public MessageDetailActivity_ViewBinding(MessageDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws if its id is absent or the view has a different
        // class. A layout mismatch therefore shows up here, naming the field, rather than as a
        // later null.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageDetailActivity target = this.target;
        // Setting target to null before the fields makes any second unbind fail with
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTime = null;
        target.tvContent = null;
        target.titleBarView = null;
    }
}
