/*
 * Shows the message types in a pull-to-refresh list. Every load goes through reloadMessages,
 * called from onResume and from pull-to-refresh: it starts the refresh spinner and then asks the
 * presenter for data. The answer comes back through the view callback showMessageTypes, which
 * stops the spinner and either fills the adapter or shows an empty view. A NoNet event from RxBus,
 * delivered on the main thread, also stops the spinner and shows the network error view. Views are
 * found in initView, so initView must run before the first load.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.bean.event.NoNet;
import com.seldelin.hlga.mvp.presenters.MessagePresenter2;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.MessageTypeAdapter;
import com.seldelin.hlga.mvp.view.MessageTypeView;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MsgTypeActivity extends BaseActivity implements CustomRecyclerView.CustomRecyclerViewListener, MessageTypeView {

    private TitleBarView titleBar;
    private CustomRecyclerView recyclerView;
    private LinearLayout operateLayout;
    private RelativeLayout actLayout;

    @Inject
    MessagePresenter2 presenter;
    MessageTypeAdapter adapter;

    private List<Message> messages = new ArrayList<>();

    private void loadMessages() {
        // The spinner starts before the request, so it is already showing when either
        // showMessageTypes or onNoNetwork stops it.
        recyclerView.startRefresh();
        presenter.loadData();
    }

    private void reloadMessages() {
        messages.clear();
        loadMessages();
    }

    private void onNoNetwork(NoNet noNet) {
        recyclerView.stopRefresh();
        // Replaces the list with an error view; the next refresh or resume tries again.
        recyclerView.showErrorView(
                "网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        Navigator.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler);
        operateLayout = (LinearLayout) findViewById(R.id.ll_operate);
        actLayout = (RelativeLayout) findViewById(R.id.rl_act);
        // The activity area is hidden from the start and never shown again in this class.
        actLayout.setVisibility(View.GONE);
        recyclerView.setListener(this);
        recyclerView.setSwipeEable(true);
        adapter = new MessageTypeAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setListener(this);
        titleBar.setTitleText("消息");
        titleBar.setTitleRightStr("");
        titleBar.setOnRightTextClickListener(v -> {

        });
        // Delivery is moved to the main thread because onNoNetwork touches views. The subscription
        // is kept in subscriptions so that onDestroy can release it.
        Subscription s = RxBus.getDefault().toObservable(NoNet.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(e -> onNoNetwork(e));
        subscriptions.add(s);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void showMessageTypes(List<MessageType> messages) {
        recyclerView.stopRefresh();
        // A null list and an empty list are handled alike: the empty view is shown and the operate
        // bar is hidden.
        if (messages != null && !messages.isEmpty()) {
            adapter.setData(messages);
            adapter.notifyDataSetChanged();
        } else {
            recyclerView.showEmptyView(
                    "没有消息", getResources().getDrawable(R.mipmap.list_msg_empty));
            operateLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops NoNet events from reaching this activity once it is destroyed.
        subscriptions.unsubscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initView does not load, so this is also the first load. It reruns each time the screen
        // comes back to the foreground.
        reloadMessages();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        // Pull-to-refresh takes the same path as onResume.
        reloadMessages();
    }
}
