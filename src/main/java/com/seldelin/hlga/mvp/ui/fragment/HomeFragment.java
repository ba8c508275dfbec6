/*
 * Shows the home page: it asks the presenter for home data by an optional id, then builds the
 * header background, search bar color, block list and welfare view from the reply. initView sets
 * up the pull-down header and the list layout, then sends the first request. It also subscribes to
 * RefreshFinish events, which end a pending load-more. onRecyclerRefresh repeats the same request
 * with the same id, and onHomeDataLoaded builds a new adapter on each non-empty reply instead of
 * appending to the old one.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.home.HomeDataTabV2;
import com.seldelin.hlga.mvp.bean.home.HomeDataV2;
import com.seldelin.hlga.mvp.bean.home.HomeGoodTemp;
import com.seldelin.hlga.mvp.bean.home.HomeItemV2;
import com.seldelin.hlga.mvp.bean.home.RefreshFinish;
import com.seldelin.hlga.mvp.presenter.HomePresenter;
import com.seldelin.hlga.mvp.presenter.UserInfoPresenter;
import com.seldelin.hlga.mvp.ui.adapter.HomeBlocksItemAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.ActivityNavigator;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StringUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.HomeWelfareView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import contract.HomeView2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import statusbar.StatusBarHelper;

/*
首页
 */
public class HomeFragment extends BaseFragment implements HomeView2, CustomRecyclerView.RecyclerRefreshListener {

    /**
     * Filled by component injection in registerEventBus. It serves every home data request and is
     * returned by getPresenter.
     */
    @Inject
    HomePresenter presenter;
    @Inject
    UserInfoPresenter userInfoPresenter;

    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    /**
     * Recreated on every reply with a non-empty list, so it holds only the latest items.
     */
    HomeBlocksItemAdapter blocksAdapter;
    @BindView(R.id.home_recycler)
    RecyclerView mHomeRecyclerView;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private Activity activity;
    @BindView(R.id.view_home_bg)
    ImageView viewHomeBg;
    @BindView(R.id.view_cell_welfare)
    HomeWelfareView homeWelfareView;
    /**
     * Read once from the fragment arguments in initView and reused by each later reload.
     */
    String homeId;
    private boolean initialized = false;

    /**
     * Called on the main thread through the RxBus subscription. It only ends a load-more that is
     * still running and leaves a pull-down refresh untouched.
     */
    private void onRefreshFinished(RefreshFinish finish) throws Exception {
        if(mSwipe.isLoading()){
            mSwipe.finishLoadMore();
        }
    }

    @Override
    public void onHomeDataLoaded(HomeDataV2 homeData) {
        // The header is bound even when the list is empty, so the background and search color
        // update on every reply.
        bindHomeHeader(homeData);

        if (ListUtils.isNotEmpty(homeData.getList())){
            mHomeRecyclerView.scrollTo(0, ActivityNavigator.dpToPx(1));
            blocksAdapter = new HomeBlocksItemAdapter(homeData.getList(), this);
            mHomeRecyclerView.setAdapter(blocksAdapter);
            HomeItemV2 itemV2 = null;
            // Only the first item whose type is "classify" feeds the welfare view; any later ones
            // are ignored.
            for (HomeItemV2 homeItem : homeData.getList()) {
                if (homeItem.getType().equals("classify")){
                    itemV2=homeItem;
                    break;
                }
            }
            // When there is no such item, or it has no nav tabs, the welfare view keeps whatever
            // data it had before.
            if(itemV2!=null&&ListUtils.isNotEmpty(itemV2.getNavTabsList())){
                homeWelfareView.setFragment(this);
                homeWelfareView.setActivity(getActivity());
                homeWelfareView.setData(itemV2);
            }
        }
    }

    private void bindHomeHeader(HomeDataV2 homeData) {
        HomeDataV2.SearchConfig searchConfig;
        int height = homeData.getHeight();
        // The value read from homeData is replaced, so the height written back is always 160 dp in
        // pixels, whatever the reply held.
        height = ActivityNavigator.dpToPx(160);
        homeData.setHeight(height);
        ViewGroup.LayoutParams layoutParams = viewHomeBg.getLayoutParams();
        layoutParams.width = ActivityNavigator.getScreenWidth();
        // Keeps the data's aspect ratio at full screen width. For example, if dpToPx(160) gave 480
        // and getWidth returned 375, a 1080-pixel screen yields 1080 * 480 / 375 = 1382 pixels.
        // Float division keeps the fraction until the final cast.
        layoutParams.height = (int) (layoutParams.width*((float)homeData.getHeight()/(float)homeData.getWidth()));//背景高度
        viewHomeBg.setLayoutParams(layoutParams);
        // A background image wins; the plain color is used only when no image URL is given.
        // Neither path clears an image or color set by an earlier reply.
        if(StringUtils.isNotEmpty(homeData.getBgImg())){
            Glide.with((Context) mActivity).load(homeData.getBgImg()).into(viewHomeBg);
        }else if(StringUtils.isNotEmpty(homeData.getBodyBgColor())){
            // The string must be a form Color.parseColor accepts, such as "#RRGGBB", or parsing
            // throws IllegalArgumentException.
            viewHomeBg.setBackgroundColor(Color.parseColor(homeData.getBodyBgColor()));
        }
        searchConfig = homeData.getSearchConfig();//顶部搜索栏配色
        // An empty search color leaves the title bar's current background in place.
        if(StringUtils.isNotEmpty(searchConfig.getSearchBgColor())){
            llTitle.setBackgroundColor(Color.parseColor(searchConfig.getSearchBgColor()));
        }
    }

    @Override
    public void onGoodTempLoaded(HomeGoodTemp temp) {

    }

    @Override
    public void onTabDataLoaded(HomeDataTabV2 data) {

    }

    @Override
    public BasePresenter2 getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new;
    }

    @Override
    public void showMessage(String message) {

    }

    @Override
    public void registerEventBus() {
        // Fills the @Inject presenter fields from the fragment's component.
        component.inject(this);
    }

    @Override
    public void initView(View rootView) {
        StatusBarHelper.setStatusBarOffset(getActivity(), llTitle);
        MaterialHeader header = new MaterialHeader(getContext());
        header.setColorSchemeResources(R.color.colorPrimaryDark, R.color.colorPrimary);
        mSwipe.setRefreshHeader(header);
        mHomeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // A pull-down refresh is ended at once without fetching anything; reloading goes through
        // onRecyclerRefresh instead.
        mSwipe.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mSwipe.isRefreshing()) {
                    mSwipe.finishRefresh();
                }
            }
        });

        // The fragment needs an arguments bundle here. A missing "id" key gives null, which is
        // still passed on to the presenter.
        homeId = getArguments().getString("id");
        // A non-empty id hides the title bar, so only a page opened without an id shows the search
        // header.
        if(StringUtils.isNotEmpty(homeId)){
            llTitle.setVisibility(View.GONE);
        }
        presenter.netGetHomeDataV2(homeId);
        Disposable disposable = RxBus.getInstance().toObservable(RefreshFinish.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(f -> onRefreshFinished(f));
        // Kept in disposables so the subscription can be disposed along with the fragment's other
        // subscriptions.
        disposables.add(disposable);

    }

    @Override
    public void onRecyclerReady(RecyclerView recyclerView) {

    }

    @Override
    public void onRecyclerRefresh(RecyclerView recyclerView) {
        // Reloads with the homeId used on the first load, so a refresh shows the same page.
        presenter.netGetHomeDataV2(homeId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast assumes the fragment is attached to an Activity context.
        activity = (Activity)context;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
