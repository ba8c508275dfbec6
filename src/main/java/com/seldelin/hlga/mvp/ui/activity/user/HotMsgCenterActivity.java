/*
 * Lists the messages of one MessageType, loaded 15 per request through MessagePresenter, which
 * sends each page back to showMessages. Pull-to-refresh starts over at page 1, and load-more asks
 * for the next page. showMessages either replaces or appends, depending on the page requested.
 * Tapping an item that has a URL opens it in WebActivity. NoNet events arrive from RxBus on the
 * main thread; they show an error state and step the page counter back. That subscription is kept
 * in rxSubscriptions and released in onDestroy.
 */
package com.seldelin.hlga.mvp.ui.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.view.MessageView;
import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.bean.Msg;
import com.seldelin.hlga.mvp.bean.event.NoNet;
import com.seldelin.hlga.mvp.presenter.MessagePresenter;
import com.seldelin.hlga.mvp.ui.activity.WebActivity;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.MessageAdapter;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class HotMsgCenterActivity extends BaseActivity implements
        CustomRecyclerView.CustomRecyclerViewListener, MessageView {
    private TitleBarView titleBar;
    private CustomRecyclerView recyclerView;
    private LinearLayout ll_operate;
    @Inject
    MessagePresenter presenter;
    MessageAdapter adapter;
    /**
     * currentPage is the page of the request in flight, and showMessages uses it to choose between
     * replacing and appending. page is the last page requested; a NoNet event steps it back.
     */
    private int currentPage;
    private int page = 1;
    private MessageType messageType;
    private List<Message> messages = new ArrayList<>();
    private RelativeLayout rl_act;


    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void navigateToLogin() {
        navigator.navigateToLogin(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        // Precondition: the intent must carry a MessageType under "type". refreshMessages and the
        // title both dereference it, so a missing extra fails within this method.
        messageType = (MessageType) getIntent().getSerializableExtra("type");
        titleBar = (TitleBarView) findViewById(R.id.title_bar);
        recyclerView = (CustomRecyclerView) findViewById(R.id.recycler);
        ll_operate = (LinearLayout) findViewById(R.id.ll_operate);
        LinearLayout ll_select_all = findViewById(R.id.ll_select_all);
        LinearLayout ll_delete = findViewById(R.id.ll_delete);
        LinearLayout ll_read = findViewById(R.id.ll_read);
        ImageView iv_bottom_select = findViewById(R.id.iv_bottom_select);
        TextView tv_bottom_select = findViewById(R.id.tv_bottom_select);
        ImageView iv_bottom_read = findViewById(R.id.iv_bottom_read);
        TextView tv_bottom_read = findViewById(R.id.tv_bottom_read);
        ImageView iv_bottom_delete = findViewById(R.id.iv_bottom_delete);
        TextView tv_bottom_delete = findViewById(R.id.tv_bottom_delete);
        TextView tv_single_hint = findViewById(R.id.tv_single_hint);
        TextView tv_act_title = findViewById(R.id.tv_act_title);
        TextView tv_act_content = findViewById(R.id.tv_act_content);
        rl_act = findViewById(R.id.rl_act);
        // The activity banner starts hidden.
        rl_act.setVisibility(View.GONE);
        recyclerView.setListener(this);
        adapter = new MessageAdapter(this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // position indexes the adapter's current data. Items with a null or empty URL
                // ignore the tap.
                Message message = adapter.getData().get(position);
                String url = message.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                }


                Intent intent = new Intent(HotMsgCenterActivity.this, WebActivity.class);

                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
        // Starts the first load at page 1 as soon as the list is wired up.
        refreshMessages();
        titleBar.setTitleText(messageType.getTypeName());
        titleBar.setTitleRightStr("");
        // The right text has no action on this screen
        titleBar.setOnRightTextClickListener(v -> {});

        // observeOn the main thread is needed because showNoNetwork touches views.
        Subscription subscription = RxBus.getDefault().toObservable(NoNet.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(noNet -> {
                    showNoNetwork(noNet);
                });
        rxSubscriptions.add(subscription);

    }


    /**
     * Records the page before the request so showMessages can tell a first page from a later one.
     * For example, loadMessages(3) sets currentPage to 3, and the reply is then appended.
     */
    private void loadMessages(int page) {
        recyclerView.showLoading();
        currentPage = page;
        presenter.getMessages(messageType.getTypeId(), page, 15);
    }

    private void refreshMessages() {
        messages.clear();
        // Resets the counter so the next load-more, ++page, asks for page 2.
        page = 1;
        loadMessages(1);
    }

    @Override
    public void showMessages(List<Message> list) {
        recyclerView.hideLoading();

        // An empty or null first page shows the empty state, hides the operation bar and resets
        // the right title text. The block does not return, so the list is still passed to the
        // adapter below.
        if (currentPage == 1 && (list == null || list.isEmpty())) {
            recyclerView.showEmpty("没有消息", getResources().getDrawable(R.mipmap.list_msg_empty));
            ll_operate.setVisibility(View.GONE);
            titleBar.setTitleRightText(R.string.my_collect_tv_right_edit);

        }

        if (currentPage == 1) {
            adapter.setData(list);
            adapter.setAllData(adapter.getAllData());
        } else {
            // Pages after the first are added after the rows already shown.
            adapter.addData(list);
        }


        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCount(Integer dotCount) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the NoNet subscription so events no longer reach this destroyed screen.
        rxSubscriptions.unsubscribe();
    }

    private void showNoNetwork(NoNet noNet) {
        recyclerView.hideLoading();
        // Steps back only the page counter, never below 1. For example, if load-more moved page
        // from 2 to 3 and the network failed, page returns to 2 and the next load-more asks for 3
        // again.
        if (page > 1) {
            page--;
        }
        recyclerView.showError("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Pre-increment: when page is 1, this requests page 2 and leaves page at 2.
        loadMessages(++page);
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        refreshMessages();
    }

    @Override
    public void onMsgEvent(Msg msg) {

    }

    @Override
    public void onEmpty() {

    }


}
