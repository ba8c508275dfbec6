/*
 * Connects a SearchActivity to its layout. The constructor looks up 23 views in the given source
 * view by resource id, checks each against the field's type and stores it in the activity. unbind
 * reverses this by nulling the same fields. The binding holds the activity until unbind, which
 * works only once: a second call finds target null and throws.
 */
package com.seldelin.hlga.mvp.ui.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.seldelin.hlga.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private SearchActivity target;

  /**
   * Runs on the UI thread and expects every listed view to already exist under source, so the
   * activity's layout must be in place first.
   */
  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call fails with an exception naming the field if the id is
    // missing from source or the view is not of the stated class. A layout change that drops or
    // retypes any of these views therefore stops binding at that line.
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.etKey = Utils.findRequiredViewAsType(source, R.id.et_key, "field 'etKey'", EditText.class);
    // The search trigger is bound as a Button here, so the layout's tv_search view must be a
    // Button or a subclass of it.
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", Button.class);
    target.labelsView = Utils.findRequiredViewAsType(source, R.id.labels_view, "field 'labelsView'", LabelsView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
    target.layoutLeft = Utils.findRequiredViewAsType(source, R.id.rl_left, "field 'layoutLeft'", RelativeLayout.class);
    target.rlDel = Utils.findRequiredViewAsType(source, R.id.rl_del, "field 'rlDel'", RelativeLayout.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.viewPage = Utils.findRequiredViewAsType(source, R.id.view_page, "field 'viewPage'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.flContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'flContent'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rvHotWords = Utils.findRequiredViewAsType(source, R.id.rv_hot_words, "field 'rvHotWords'", RecyclerView.class);
    target.rvSuggestion = Utils.findRequiredViewAsType(source, R.id.rv_search_suggestion, "field 'rvSuggestion'", RecyclerView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_key, "field 'tvKey'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
    target.layoutHotWords = Utils.findRequiredViewAsType(source, R.id.ll_hot_words, "field 'layoutHotWords'", LinearLayout.class);
    target.tvRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
    target.layoutRecommendProdut = Utils.findRequiredViewAsType(source, R.id.ll_recommend_produt, "field 'layoutRecommendProdut'", LinearLayout.class);
    target.rvRecommendProduct = Utils.findRequiredViewAsType(source, R.id.rv_recommend_product, "field 'rvRecommendProduct'", RecyclerView.class);
    target.layoutRecommendStore = Utils.findRequiredViewAsType(source, R.id.ll_recommend_store, "field 'layoutRecommendStore'", LinearLayout.class);
    target.rvRecommendStore = Utils.findRequiredViewAsType(source, R.id.rv_recommend_store, "field 'rvRecommendStore'", RecyclerView.class);
  }

  /**
   * CallSuper means a subclass that overrides unbind has to call this method so the fields below
   * are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call hits the check above instead of touching an
    // already released activity.
    this.target = null;

    // Nulling every view field drops the activity's references to the view tree; code that reads
    // these fields after unbinding sees null.
    target.llTitle = null;
    target.etKey = null;
    target.tvSearch = null;
    target.labelsView = null;
    target.ivDel = null;
    target.layoutLeft = null;
    target.rlDel = null;
    target.tvCity = null;
    target.viewPage = null;
    target.tabLayout = null;
    target.flContent = null;
    target.tvEmpty = null;
    target.rvHotWords = null;
    target.rvSuggestion = null;
    target.rlRoot = null;
    target.tvKey = null;
    target.scrollView = null;
    target.layoutHotWords = null;
    target.tvRecommendTitle = null;
    target.layoutRecommendProdut = null;
    target.rvRecommendProduct = null;
    target.layoutRecommendStore = null;
    target.rvRecommendStore = null;
  }
}
