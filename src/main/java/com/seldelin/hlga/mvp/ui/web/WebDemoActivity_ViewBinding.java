/*
 * Connects WebDemoActivity's six view fields (title bar, web container, WebView, progress bar,
 * cover container and button) to its layout by id, and clears them in unbind. It uses the same
 * cover ids as MiddleCoverActivity's binding, so this layout must include a view for each.
 */
package com.seldelin.hlga.mvp.ui.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class WebDemoActivity_ViewBinding implements Unbinder {
  private WebDemoActivity target;

  @UiThread
  public WebDemoActivity_ViewBinding(WebDemoActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.wbContainer, "field 'container'", FrameLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_browser_progress, "field 'progressBar'", ProgressBar.class);
    target.rlCover = Utils.findRequiredViewAsType(source, R.id.rl_cover, "field 'rlCover'", RelativeLayout.class);
    target.btnKnow = Utils.findRequiredViewAsType(source, R.id.btn_know, "field 'btnKnow'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebDemoActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.container = null;
    target.webView = null;
    target.progressBar = null;
    // The cover container and button are cleared along with the web views, leaving all six fields
    // null.
    target.rlCover = null;
    target.btnKnow = null;
  }
}
