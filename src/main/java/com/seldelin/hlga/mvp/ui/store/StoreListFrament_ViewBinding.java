/*
 * Binds the view fields of StoreListFrament by id from its inflated root, and unbind nulls each of
 * them and forgets the fragment. The fields cover the filter tab bar, the main and category lists,
 * the header list, three floating buttons, the search bar parts, the refresh and
 * consecutive-scroll containers, an empty-state panel, and background images. Each lookup is
 * required, so the layout must contain every id with a matching type, or binding throws before the
 * fragment can touch any of these fields.
 */
package com.seldelin.hlga.mvp.ui.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.consecutivescroller.ConsecutiveScrollerLayout;
import com.seldelin.hlga.R;
import com.seldelin.hlga.widget.MyClassicHeader;
import com.samluys.filtertab.FilterTabView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;

public class StoreListFrament_ViewBinding implements Unbinder {
  private StoreListFrament target;

  @UiThread
  public StoreListFrament_ViewBinding(StoreListFrament target, View source) {
    // Kept so unbind can reach the same fragment's fields later.
    this.target = target;

    target.selectTabView = Utils.findRequiredViewAsType(source, R.id.ftb_filter, "field 'selectTabView'", FilterTabView.class);
    target.ivMap = Utils.findRequiredViewAsType(source, R.id.iv_map, "field 'ivMap'", AppCompatImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.categoryRV = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'categoryRV'", RecyclerView.class);
    // Bound as a plain View with no cast, so any view type at view_space is accepted.
    target.viewSpace = Utils.findRequiredView(source, R.id.view_space, "field 'viewSpace'");
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.llHeader = Utils.findRequiredViewAsType(source, R.id.ll_header, "field 'llHeader'", LinearLayout.class);
    target.ivFloatBtn = Utils.findRequiredViewAsType(source, R.id.iv_float_btn, "field 'ivFloatBtn'", ImageView.class);
    // The three floating button fields map one to one to iv_float_btn, iv_float_btn2 and
    // iv_float_btn3.
    target.ivFloatBtn2 = Utils.findRequiredViewAsType(source, R.id.iv_float_btn2, "field 'ivFloatBtn2'", ImageView.class);
    target.ivFloatBtn3 = Utils.findRequiredViewAsType(source, R.id.iv_float_btn3, "field 'ivFloatBtn3'", ImageView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", RelativeLayout.class);
    // Despite its name, tvSearchHint is a MarqueeView, while tvSearchHint1 next to it is a plain
    // TextView.
    target.tvSearchHint = Utils.findRequiredViewAsType(source, R.id.tv_search_hint, "field 'tvSearchHint'", MarqueeView.class);
    target.tvSearchHint1 = Utils.findRequiredViewAsType(source, R.id.tv_search_hint1, "field 'tvSearchHint1'", TextView.class);
    target.ivHomeSearch = Utils.findRequiredViewAsType(source, R.id.iv_home_search, "field 'ivHomeSearch'", ImageView.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.rlSearchContent = Utils.findRequiredViewAsType(source, R.id.rl_search_content, "field 'rlSearchContent'", RelativeLayout.class);
    // ivSearchBg is bound to iv_search, not to an id containing its own name, so renaming either
    // side must keep this pairing.
    target.ivSearchBg = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'ivSearchBg'", ImageView.class);
    // The pull-to-refresh container is a SmartRefreshLayout, and its header is bound separately at
    // material_header as the MyClassicHeader widget.
    target.pullToRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_to_refresh, "field 'pullToRefreshLayout'", SmartRefreshLayout.class);
    // The consecutive scroller must be a ConsecutiveScrollerLayout from its library, or the cast
    // check fails.
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scroller_layout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    target.myClassicHeader = Utils.findRequiredViewAsType(source, R.id.material_header, "field 'myClassicHeader'", MyClassicHeader.class);
    target.btnLoad = Utils.findRequiredViewAsType(source, R.id.btn_load, "field 'btnLoad'", Button.class);
    target.emptyResult = Utils.findRequiredViewAsType(source, R.id.empty_result, "field 'emptyResult'", TextView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    // rlRoot is typed LinearLayout although its name suggests a RelativeLayout; the binding
    // follows the declared field type, and the layout must match it.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", LinearLayout.class);
    target.rlRootParent = Utils.findRequiredViewAsType(source, R.id.rl_root_parent, "field 'rlRootParent'", RelativeLayout.class);
    target.viewHomeBg = Utils.findRequiredViewAsType(source, R.id.view_home_bg, "field 'viewHomeBg'", ImageView.class);
    target.viewHomeTopBg = Utils.findRequiredViewAsType(source, R.id.view_home_top_bg, "field 'viewHomeTopBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListFrament target = this.target;
    // Refuses a second unbind, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared below, so a detached fragment keeps no
    // references to the old view tree.
    target.selectTabView = null;
    target.ivMap = null;
    target.recyclerView = null;
    target.categoryRV = null;
    target.viewSpace = null;
    target.ivIcon = null;
    target.rvHead = null;
    target.llHeader = null;
    target.ivFloatBtn = null;
    target.ivFloatBtn2 = null;
    target.ivFloatBtn3 = null;
    target.llTitle = null;
    target.tvSearchHint = null;
    target.tvSearchHint1 = null;
    target.ivHomeSearch = null;
    target.tvSearch = null;
    target.rlSearchContent = null;
    target.ivSearchBg = null;
    target.pullToRefreshLayout = null;
    target.scrollerLayout = null;
    target.rlSearch = null;
    target.myClassicHeader = null;
    target.btnLoad = null;
    target.emptyResult = null;
    target.llEmpty = null;
    target.rlRoot = null;
    target.rlRootParent = null;
    target.viewHomeBg = null;
    target.viewHomeTopBg = null;
  }
}
