/*
 * Goods detail screen with two tab pages, a cart badge, and add and buy buttons. initData fills
 * the title and pages from the intent extras and wires up the buttons. addToCart raises the local
 * count, refreshes the badge through showCount and posts an AddCart event on RxBus for other
 * listeners. Buying adds once if nothing has been added yet, then closes the screen.
 */
package com.seldelin.hlga.mvp.ui.universal.market;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.event.AddCart;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.NoScrollViewPager;
import com.seldelin.hlga.widget.PagerSlidingTabStrip;

/**
 * Market goods detail ("title", "detail"): goods and detail tabs, adding to the cart (counted on
 * the cart badge, AddCart posted); buying returns to the market with the goods in the cart.
 */
public class MarketGoodsDetailActivity extends BaseActivity {

    private static final String[] TABS = {"商品", "详情"};

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip pstsTabs;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.iv_cart)
    ImageView ivCart;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.rl_cart)
    RelativeLayout rlCart;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Counts only the adds made on this screen. It starts at 0, so the badge starts hidden.
     */
    private int cartCount;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_goods_detail;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return null;
    }

    @Override
    public void initView2() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getIntent().getStringExtra("title"));
        String detail = getIntent().getStringExtra("detail");
        // Pages are plain text views built on demand. Page 0 repeats the title, and page 1 shows
        // the "detail" extra, which is blank if the extra is missing.
        vpContent.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TABS.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TABS[position];
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                TextView page = new TextView(container.getContext());
                page.setPadding(24, 24, 24, 24);
                // The title text is read when the page is built, after it has already been set
                // from the intent.
                page.setText(position == 0 ? tvTitle.getText() : detail);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Must come after setAdapter, because the strip reads the page titles from the adapter.
        pstsTabs.setViewPager(vpContent);
        // Called once at the start so a zero count hides the badge before any add.
        showCount();
        llBack.setOnClickListener(v -> finish());
        tvAddCart.setOnClickListener(v -> addToCart());
        tvBuyNow.setOnClickListener(v -> {
            // Buying goes through the market's cart: the goods are added if not yet, then the
            // market screen with its cart comes back.
            if (cartCount == 0) addToCart();
            finish();
        });
    }

    private void addToCart() {
        // Every tap counts and posts one event, so two taps show 2 and post two AddCart events.
        cartCount++;
        showCount();
        RxBus.getInstance().post(new AddCart());
    }

    private void showCount() {
        // At 0 the badge is hidden, and from 1 upward it shows the number.
        tvCount.setVisibility(cartCount > 0 ? View.VISIBLE : View.GONE);
        tvCount.setText(String.valueOf(cartCount));
    }
}
