/*
 * Renders a configurable home-page brand block. setData reads a HomeItemV2 to style the margins,
 * padding, title image, background and "more" link, then creates a BrandListInfoPresenter and,
 * when the item carries a brand wall, asks it for brand categories with a grade type and extra
 * JSON. The presenter answers through showBrandCategories, which builds one custom tab and one
 * BrandWallRecyclerViewFragment per category and links the TabLayout and WrapViewPager in both
 * directions. setActivity, and setFragment where a host fragment is used, must be called before
 * categories arrive, because tab inflation, tab styling and the choice of fragment manager read
 * them. Attaching to the window reattaches the presenter; detaching destroys it and drops the
 * pager's fragments.
 */
package com.seldelin.hlga.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.net.ApiClient;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.bean.BrandCategoryList;
import com.seldelin.hlga.mvp.bean.BrandList;
import com.seldelin.hlga.mvp.bean.home.HomeItemDat;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.presenter.BrandListInfoPresenter;
import com.seldelin.hlga.mvp.ui.adapter.ViewPagerAdapter;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ConfigStore;
import com.seldelin.hlga.util.HomeItemRouter;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.util.UserStore;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import app.mvp.interactor.BrandListInfoModel;

import contract.BrandListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements BrandListView so the presenter can deliver results back; of its callbacks only
 * showBrandCategories does anything, and the other four are empty.
 */
public class HomeBrandListView extends LinearLayout implements BrandListView {
    LinearLayout buttonsRoot;
    FrameLayout buttonsFrame;
    TabLayout tabLayout;
    WrapViewPager viewPager;

    private RelativeLayout titleLayout;
    ImageView titleLogo;
    TextView moreText;
    BrandListInfoPresenter presenter;
    /**
     * Rebuilt on each setData from the shop set's comma-separated codes; it stays an empty list
     * when none are given, and it is sent as the first argument of the category request.
     */
    List<String> selectionCodes;
    Context context;
    HomeItemV2 data;
    FragmentActivity activity;
    Fragment fragment;
    /**
     * Kept so the fragments of the previous category set can be removed before a new adapter
     * replaces it, and again when the view leaves the window.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * Both listeners are kept so the old one can be removed before a new one is added; otherwise
     * each showBrandCategories call would stack another listener on the same tabs and pager.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Filled by setData from the brand wall style; extraJson starts empty and keeps its earlier
     * value when the chosen style object is null.
     */
    String gradeType;
    String extraJson = "";
    String textColor;


    public HomeBrandListView(@NonNull Context context) {
        this(context, null);
    }

    public HomeBrandListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeBrandListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews(context);
    }

    @Override
    public void showEmpty() {

    }

    @SuppressLint("MissingInflatedId")
    public void initViews(Context context) {
        // Inflating with this view as the root places the layout inside this LinearLayout, so each
        // findViewById below searches the inflated children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_brand_list_layout, this);
        buttonsRoot = view.findViewById(R.id.ll_buttons_root);
        buttonsFrame = view.findViewById(R.id.fl_buttons);
        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.view_pager);
        titleLayout = view.findViewById(R.id.layout_title);
        titleLogo = view.findViewById(R.id.iv_title_logo);
        moreText = view.findViewById(R.id.tv_more);
        // Enables swiping on the pager and puts a 10dp gap between pages.
        viewPager.setCanScroll(true);
        viewPager.setPageMargin(ActivityNavigator.dpToPx(10));
    }

    @Override
    public void showBrandList(List<BrandList> brandLis) {
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void showBrandCategories(List<BrandCategoryList> brandCategoryList) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // A null or empty list does nothing, so the tabs and pages already shown stay as they
        // were.
        if (ListUtils.isNotEmpty(brandCategoryList)) {
            // Clears the tabs from an earlier result so a repeated call does not append a second
            // set.
            tabLayout.removeAllTabs();
            for (int i = 0; i < brandCategoryList.size(); i++) {
                titles.add(brandCategoryList.get(i).getCateName());
                TabLayout.Tab tab = tabLayout.newTab();
                // Inflation uses the activity, so setActivity must have been called first; only
                // the tab at index 0 gets the selected style, which matches the pager starting on
                // page 0.
                View view = LayoutInflater.from(activity).inflate(R.layout.brand_tab_itam_layout, null);
                TextView textView = view.findViewById(R.id.tv_title);
                textView.setText(brandCategoryList.get(i).getCateName());
                updateTabStyle(view, i == 0);
                tab.setCustomView(view);
                tabLayout.addTab(tab);
            }
            // Fragments are created in the same order as the tabs, so tab position i maps to page
            // i.
            for (int i = 0; i < brandCategoryList.size(); i++) {
                fragments.add(BrandWallRecyclerViewFragment.newInstance(data, brandCategoryList.get(i)));
            }

            // The old fragments are removed from their manager before the adapter is cleared, so
            // pages from the previous category set are not kept alongside the new ones.
            if (pagerAdapter != null) {
                pagerAdapter.removeAllFragments(viewPager);
            }
            viewPager.setAdapter(null);
            // Uses the host fragment's child manager when that fragment is attached, so the page
            // fragments follow its lifecycle; otherwise the activity's manager is used, and when
            // neither is available pagerAdapter keeps its earlier value.
            if (fragment != null && fragment.isAdded()) {
                pagerAdapter = new ViewPagerAdapter(fragment.getChildFragmentManager(), fragments, titles);

            } else if (activity != null) {
                pagerAdapter = new ViewPagerAdapter(activity.getSupportFragmentManager(), fragments, titles);
            }
            viewPager.setAdapter(pagerAdapter);
            if (tabSelectedListener != null) {
                tabLayout.removeOnTabSelectedListener(tabSelectedListener);
            }
            tabSelectedListener = new TabLayout.OnTabSelectedListener() {

                @SensorsDataInstrumented
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Restyles the chosen tab and moves the pager to it; the tab being left is
                    // reset in onTabUnselected, so the highlight moves along with the selection.
                    View customView = tab.getCustomView();
                    updateTabStyle(customView, true);
                    int position = tab.getPosition();
                    viewPager.setCurrentItem(position);
                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    View customView = tab.getCustomView();
                    updateTabStyle(customView, false);
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            };
            tabLayout.addOnTabSelectedListener(tabSelectedListener);
            viewPager.setCanScroll(true);
            if (pageChangeListener != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
            }
            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Calls resetHeight for the new page, then selects the matching tab only while
                    // the tab strip is visible. Selecting the tab calls onTabSelected, which sets
                    // the page already current, so the two listeners do not loop.
                    viewPager.resetHeight(i);
                    if (tabLayout.isShown()) {
                        tabLayout.getTabAt(i).select();
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            };
            viewPager.addOnPageChangeListener(pageChangeListener);
        }

    }

    /**
     * Looks up tv_title inside the tab's custom view and swaps its colour and background; colours
     * are read through the activity's resources, so activity must be set.
     */
    private void updateTabStyle(View customView, boolean isSelected) {
        TextView textView = customView.findViewById(R.id.tv_title);
        if (isSelected) {
            textView.setTextColor(activity.getResources().getColor(R.color.important_color));
            textView.setBackgroundResource(R.drawable.shape_tab_brand_item_selected);
        } else {
            textView.setTextColor(activity.getResources().getColor(R.color.text_title));
            textView.setBackgroundResource(R.drawable.shape_tab_brand_item_unselected);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Leaving the window destroys the presenter and removes the page fragments; the presenter
        // reference is kept, so a later attach can reconnect it.
        super.onDetachedFromWindow();
        if (presenter != null) {
            presenter.onDestroy();
        }
        if (pagerAdapter != null) {
            pagerAdapter.removeAllFragments(viewPager);
        }

    }

    public void setActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    @SensorsDataInstrumented
    private void onShopClick(HomeItemV2 data, View view) {
        if (data.getShopSet() != null) {
            HomeItemDat.ShopSet shopSet = data.getShopSet();
            if (shopSet != null) {
                HomeItemDat homeItemDat = new HomeItemDat();
                if (StringUtils.isNotEmpty(data.getJumpType()) && StringUtils.isNotEmpty(data.getHrefUrl())) {
                    homeItemDat.setJumpType(data.getJumpType());
                    homeItemDat.setHrefUrl(data.getHrefUrl());
                } else {
                    homeItemDat.setJumpType("0");
                    homeItemDat.setHrefUrl("merchantList");
                }
                homeItemDat.setShopSet(shopSet);
                if (StringUtils.isNotEmpty(data.getMode())) {
                    homeItemDat.setBindCustomId(data.getMode());
                }
                HomeItemRouter.onHomeItemClick(activity, homeItemDat);

            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    public void setData(HomeItemV2 data) {
        textColor = data.getTextColor();
        // Destroys any presenter from an earlier binding before a new one is created, so each
        // setData call leaves one attached presenter.
        if (presenter != null) {
            presenter.onDestroy();
        }
        this.presenter = new BrandListInfoPresenter(new BrandListInfoModel(ApiClient.getInstance().getApiService()));
        presenter.attachView(this);
        String extras = data.getExtras();
        // An extras value of "true" shows the title row and the "more" link, tinted with textColor
        // when given; any other non-empty value leaves both as they were, and an empty value hides
        // the link.
        if (StringUtils.isNotEmpty(extras)) {
            if (extras.equals("true")) {
                titleLayout.setVisibility(View.VISIBLE);
                if (StringUtils.isNotEmpty(textColor)) {
                    moreText.setTextColor(Color.parseColor(textColor));
                }
                moreText.setVisibility(View.VISIBLE);
            }
        } else {
            moreText.setVisibility(View.GONE);
        }

        // A vipTextColor of "true" shows the tab strip and any other non-empty value hides it; an
        // empty value leaves its visibility unchanged.
        if (StringUtils.isNotEmpty(data.getVipTextColor())) {
            if (data.getVipTextColor().equals("true")) {
                tabLayout.setVisibility(View.VISIBLE);
            } else {
                tabLayout.setVisibility(View.GONE);
            }
        }
        // The listener captures this call's data, so a later setData replaces it with a listener
        // for the new item.
        moreText.setOnClickListener(v -> onShopClick(data, v));
        this.data = data;
        selectionCodes = new ArrayList<>();
        if (data.getShopSet() != null) {
            String selectionCodeString = data.getShopSet().getSelectionCodes();
            if (StringUtils.isNotEmpty(selectionCodeString)) {
                // For example "a,b" yields the two codes "a" and "b".
                selectionCodes = StringUtils.splitToList(selectionCodeString, ",");
            }
        }

        //设置margin边距
        LinearLayout.LayoutParams rootParams = (LinearLayout.LayoutParams) buttonsRoot.getLayoutParams();
        // Configured values are halved and then converted from dp. A marginLeft of 20 gives
        // dpToPx(10), and an odd value such as 15 gives dpToPx(7) because of integer division.
        rootParams.setMargins(ActivityNavigator.dpToPx(data.getMarginLeft() / 2), ActivityNavigator.dpToPx(data.getMarginTop() / 2),
                ActivityNavigator.dpToPx(data.getMarginRight() / 2), ActivityNavigator.dpToPx(data.getMarginBottom() / 2));
        buttonsRoot.setLayoutParams(rootParams);
        //设置padding边距
        buttonsFrame.setPadding(ActivityNavigator.dpToPx(data.getPaddingLeft() / 2), ActivityNavigator.dpToPx(data.getPaddingTop() / 2),
                ActivityNavigator.dpToPx(data.getPaddingRight() / 2), ActivityNavigator.dpToPx(data.getPaddingBottom() / 2));
        if (StringUtils.isNotEmpty(data.getTitleImgUrl())) {
            titleLayout.setVisibility(View.VISIBLE);
            Glide.with(getContext()).load(data.getTitleImgUrl()).into(titleLogo);
            // The logo width is the screen width minus the halved left and right padding and
            // margins, which are summed first and converted from dp once.
            int position = ActivityNavigator.getScreenWidth() - ActivityNavigator.dpToPx(data.getPaddingLeft() / 2
                    + data.getPaddingRight() / 2 + data.getMarginLeft() / 2 + data.getMarginRight() / 2);
            if (data.getWidth() > 0 && data.getHeight() > 0) {
                ViewGroup.LayoutParams layoutParams = titleLogo.getLayoutParams();
                layoutParams.width = position;
                // The height keeps the image's aspect ratio, and it is only computed when both
                // sizes are positive, which avoids dividing by zero. For example, a 750×100 image
                // with an available width of 1080 px gives a height of 144 px, which is then
                // capped at 42dp.
                layoutParams.height = (int) (position * ((float) data.getHeight() / (float) data.getWidth()));
                if (layoutParams.height > ActivityNavigator.dpToPx(42)) {
                    layoutParams.height = ActivityNavigator.dpToPx(42);
                }
                titleLogo.setLayoutParams(layoutParams);
            }
        } else {
            titleLayout.setVisibility(View.GONE);
        }

        // Uses the VIP or the standard grey shape as the placeholder and error image, depending on
        // UserStore.isVip.
        int holderId = UserStore.isVip() ? R.drawable.shape_vip_bg_grey_loading_r5 : R.drawable.shape_bg_grey_loading_r5;
        if (StringUtils.isNotEmpty(data.getBgImgUrl())) {
            // The loaded drawable is set as the background of the whole button block rather than
            // into an ImageView, which is why a SimpleTarget is used.
            Glide.with(context).load(data.getBgImgUrl()).placeholder(holderId).error(holderId).diskCacheStrategy(DiskCacheStrategy.ALL).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    buttonsRoot.setBackground(resource);
                }
            });
        } else {
            // Without a background image, a given colour is drawn with 5dp rounded corners;
            // otherwise the block is made fully transparent.
            if (StringUtils.isNotEmpty(data.getBackgroundColor())) {
                GradientDrawable background = new GradientDrawable();
                background.setColor(Color.parseColor(data.getBackgroundColor()));
                background.setCornerRadius(ActivityNavigator.dpToPx(5));
                buttonsRoot.setBackground(background);
            } else {
                buttonsRoot.setBackgroundColor(Color.parseColor("#00000000"));
            }
        }

        //如果brandWall不为空就去请求品牌信息
        HomeItemV2.BrandWall brandWall = data.getBrandWall();
        if (brandWall != null) {
            // The default coordinates come from ConfigStore and fall back to 0.0 when unset;
            // Double.parseDouble throws on text that is not a number.
            String latitude = ConfigStore.getInstance().getString("default_latitude");
            double defaulLatitude = 0.00;
            if (StringUtils.isNotEmpty(latitude)) {
                defaulLatitude = Double.parseDouble(latitude);
            }
            String longitude = ConfigStore.getInstance().getString("default_longitude");
            double defaultLongitude = 0.00;
            if (StringUtils.isNotEmpty(longitude)) {
                defaultLongitude = Double.parseDouble(longitude);
            }
            // "STYLE_S" sends S_GRADE with the row and column counts; any other style sends
            // KA_GRADE with the total, national and area brand counts.
            if (brandWall.getAdTagStyle().equals("STYLE_S")) {
                gradeType = "S_GRADE";
                HomeItemV2.BrandWall.StyleS styleS = brandWall.getStyleS();
                if (styleS != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("rowCount", styleS.getAdTagRow());
                    jsonObject.addProperty("columnCount", styleS.getAdTagCol());
                    extraJson = jsonObject.toString();
                }
            } else {
                gradeType = "KA_GRADE";
                HomeItemV2.BrandWall.StyleA styleA = brandWall.getStyleA();
                if (styleA != null) {
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("maxShowCount", styleA.getAllBrannCount());
                    jsonObject.addProperty("nationalCount", styleA.getKaBrandCount());
                    jsonObject.addProperty("areaCount", styleA.getAreaKABrandCount());
                    extraJson = jsonObject.toString();
                }
            }
            // The same default latitude and longitude are passed for both coordinate pairs the
            // presenter expects.
            presenter.getBrandCategoryList(selectionCodes, defaulLatitude, defaultLongitude, defaulLatitude, defaultLongitude, gradeType, extraJson);
        }
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
