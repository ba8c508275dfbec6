/*
 * Binds TestFunctionFragment's title bar and seven buttons by view id when constructed, and clears
 * them on unbind. Each lookup uses ButterKnife's findRequiredViewAsType, which fails if the id is
 * absent or the view has the wrong type; the quoted field name goes into that error.
 */
package com.seldelin.hlga.mvp.ui.fragment.test;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.TitleBarView;

public class TestFunctionFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; that null is what makes a second unbind throw.
   */
  private TestFunctionFragment target;

  @UiThread
  public TestFunctionFragment_ViewBinding(TestFunctionFragment target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBarView.class);
    target.btnMarket = Utils.findRequiredViewAsType(source, R.id.btn_market, "field 'btnMarket'", Button.class);
    target.btnGoodsCategory = Utils.findRequiredViewAsType(source, R.id.btn_goods_category, "field 'btnGoodsCategory'", Button.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.btnGetui = Utils.findRequiredViewAsType(source, R.id.btn_getui, "field 'btnGetui'", Button.class);
    target.btnAddress = Utils.findRequiredViewAsType(source, R.id.btn_address, "field 'btnAddress'", Button.class);
    target.btnWeb = Utils.findRequiredViewAsType(source, R.id.btn_web, "field 'btnWeb'", Button.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
  }

  /**
   * Clears the target reference before nulling the fields, so a second call fails fast with
   * IllegalStateException instead of repeating silently.
   */
  @Override
  @CallSuper
  public void unbind() {
    TestFunctionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.btnMarket = null;
    target.btnGoodsCategory = null;
    target.btnPay = null;
    target.btnGetui = null;
    target.btnAddress = null;
    target.btnWeb = null;
    target.btnLogin = null;
  }
}
