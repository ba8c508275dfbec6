/*
 * A home screen fragment that loads a page of home items through HomePresenter into a
 * CustomRecyclerView, shows a pop-up advert at most once per day, and keeps an unread-message
 * badge in the title bar. Presenters are injected in loadData, and initView then attaches the
 * advert and message presenters and starts the first page load. Results come back through the view
 * callbacks, with showHomeData swapping in a new HomeAdapter and showMessageTypes updating the
 * badge. The page id from the arguments decides whether the header is shown and whether message
 * counts are refreshed on resume.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.a.PresenterProvider;
import com.seldelin.hlga.mvp.b.AdvView;
import com.seldelin.hlga.mvp.b.HomeView;
import com.seldelin.hlga.mvp.b.ResourceView;
import com.seldelin.hlga.mvp.bean.Adv;
import com.seldelin.hlga.mvp.bean.HomeDataV2;
import com.seldelin.hlga.mvp.bean.HomeHeaderData;
import com.seldelin.hlga.mvp.bean.HomeItem;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.bean.event.TitleName;
import com.seldelin.hlga.mvp.d.AdvPresenter;
import com.seldelin.hlga.mvp.d.HomePresenter;
import com.seldelin.hlga.mvp.d.MsgPresenter;
import com.seldelin.hlga.mvp.d.ResourcePresenter;
import com.seldelin.hlga.mvp.ui.activity.HomePicActivity;
import com.seldelin.hlga.mvp.ui.activity.user.LoginActivity;
import com.seldelin.hlga.mvp.ui.activity.user.MsgTypeActivity;
import com.seldelin.hlga.mvp.ui.adapter.HomeAdapter;
import com.seldelin.hlga.mvp.ui.fragment.v.BaseFragment;
import com.seldelin.hlga.util.ActivityUtils;
import com.seldelin.hlga.util.AnalyticsUtils;
import com.seldelin.hlga.util.BusUtils;
import com.seldelin.hlga.util.DateUtils;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.util.LoginUtils;
import com.seldelin.hlga.util.SpUtils;
import com.seldelin.hlga.util.StringCheckUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

public class HomeFragmentV2 extends BaseFragment implements HomeView, AdvView, ResourceView, CustomRecyclerView.LoadListener{
    @Inject
    HomePresenter homePresenter;
    @Inject
    AdvPresenter advPresenter;
    @Inject
    MsgPresenter msgPresenter;
    @Inject
    ResourcePresenter resourcePresenter;
    @BindView(R.id.home_recycler)
    CustomRecyclerView mHomeRecyclerView;
    @BindView(R.id.img_head_left)
    ImageView imgHeadLeft;
    @BindView(R.id.view_head)
    View viewHead;
    @BindView(R.id.title_bar)
    LinearLayoutCompat titleBar;
    @BindView(R.id.ll_msg_num)
    LinearLayout llMsgNum;
    @BindView(R.id.tv_msg_num)
    TextView tvMsgNum;
    private Activity activity;
    private boolean hasLoaded = false;
    HomeAdapter adapter;

    String pageId;


    /**
     * The id is stored with putSerializable but read back with getString in initView, which works
     * because the value is a String.
     */
    public static HomeFragmentV2 newInstance(String id) {
        HomeFragmentV2 homeFragment = new HomeFragmentV2();
        Bundle data = new Bundle();
        data.putSerializable("id", id);
        homeFragment.setArguments(data);
        return homeFragment;
    }

    @Override
    public void onRefreshRecycler(RecyclerView rv) {

    }

    /**
     * Load-more reloads the same page id used by the first load rather than requesting a next
     * page.
     */
    @Override
    public void onLoadMore(RecyclerView rv) {
        homePresenter.loadPage(pageId);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_new2;
    }

    /**
     * The four presenter fields stay null until this injection runs, so every method that uses
     * them depends on it having happened first.
     */
    @Override
    public void loadData() {
        fragmentComponent.inject(this);
    }


    /**
     * The advert is limited to once per calendar day: the date of the last showing is kept under
     * "current_time", and a stored date equal to today returns early, while any other date opens
     * HomePicActivity and then stores today.
     */
    @Override
    public void showAdv(Adv adv) {
        //弹出首页广告
        if (adv != null && !TextUtils.isEmpty(adv.getImg())) {
            String today = DateUtils.getToday();
            String currentTime = SpUtils.getInstance().getString("current_time");
            if (currentTime.equals(today)) {
                return;
            }
            Intent intent = new Intent(getActivity(), HomePicActivity.class);
            intent.putExtra("adv", adv);
            startActivity(intent);
            SpUtils.getInstance().putString("current_time", today);
        }
    }

    @Override
    public void initView(View view) {
        mHomeRecyclerView.setListener(this);
        mHomeRecyclerView.setLoadMoreNotRefreshing(true);
        mHomeRecyclerView.startRefresh();
        //广告
        advPresenter.init();
        advPresenter.attachView(this);
        //消息
        msgPresenter.init();
        msgPresenter.attachView(this);
        // An empty page id means no header: the head view and title bar are hidden, and onResume
        // also skips the message refresh for such pages.
        pageId = getArguments().getString("id");
        if (StringCheckUtils.isEmpty(pageId)) {
            viewHead.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
        }
        //首页
        homePresenter.loadPage(pageId);
    }

    @Override
    public PresenterProvider getPresenter() {
        return homePresenter;
    }

    /**
     * The badge shows only when some type has a positive count, and the total is capped in the
     * text: counts 3, 4 and 5 give 12 and show "9+", while counts 2 and 0 show "2".
     */
    @Override
    public void showMessageTypes(List<MessageType> messageTypes) {
        boolean hasNew = false;
        for (int i = 0; i < messageTypes.size(); i++) {
            if (messageTypes.get(i).getCounts() > 0) {
                hasNew = true;
                break;
            }
        }
        //计算所有消息数量
        int sum = 0;
        for (MessageType message : messageTypes) {
            sum += message.getCounts();
        }
        if (hasNew) {
            llMsgNum.setVisibility(View.VISIBLE);
            if (sum > 9) {
                tvMsgNum.setText("9+");
            } else {
                tvMsgNum.setText(sum + "");
            }
        } else {
            llMsgNum.setVisibility(View.GONE);
        }
    }

    /**
     * A user who is not logged in is sent to login whichever view was tapped; only a logged-in tap
     * on con_lay opens the message types screen and logs the analytics event.
     */
    @OnClick({R.id.con_lay})
    public void onViewClicked(View v) {
        if (!LoginUtils.isLogin()) {
            //未登陆
            ActivityUtils.startActivity(getActivity(), LoginActivity.class);
        } else {
            if (v.getId() == R.id.con_lay) {
                //消息
                ActivityUtils.startActivity(getActivity(), MsgTypeActivity.class);
                AnalyticsUtils.onEvent(getActivity(), "首页-消息");
            }
        }
    }

    @Override
    public void onLoadFinish() {

    }

    @Override
    public void showHomeData(HomeDataV2 data) {
        // Loading is finished before the data checks so the loading state ends even when the
        // result has no items.
        mHomeRecyclerView.finishLoading();
        if (StringCheckUtils.isNotEmpty(data.getName())) {
            BusUtils.getInstance().post(new TitleName(data.getName()));
        }
        // An empty list leaves the existing adapter in place, so the previous items stay on
        // screen.
        if (ListUtils.isNotEmpty(data.getList()))
            mHomeRecyclerView.setAdapter(adapter = new HomeAdapter(data.getList(), this));
    }

    @Override
    public void showItems(List<HomeItem> resource) {

    }

    @Override
    public void showHeader(HomeHeaderData resource) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }


    /**
     * Only the advert and message presenters are destroyed here; homePresenter is the one returned
     * by getPresenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        advPresenter.onDestroy();
        msgPresenter.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Message counts are refreshed on every resume, so returning from the message screen
        // updates the badge, but only for a logged-in user on a page with an id.
        if (LoginUtils.isLogin()) {
            if (StringCheckUtils.isNotEmpty(pageId))
                msgPresenter.refresh();
        }
    }
}
