/*
 * Shows the message types from MessageTypePresenter, each with its unread count. The list is
 * fetched on each resume and on pull-to-refresh, and each result replaces the rows. Tapping a type
 * opens MsgCenterActivity with that type's id and name.
 */
package com.seldelin.hlga.mvp.ui.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.MessageType;
import com.seldelin.hlga.mvp.presenter.MessageTypePresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

import contract.MessageTypeView;

/**
 * Message types with their unread counts; a type opens its messages in MsgCenterActivity.
 */
public class MsgTypeActivity extends BaseActivity implements MessageTypeView, CustomRecyclerView.RecyclerRefreshListener {

    @Inject
    MessageTypePresenter presenter;

    private CustomRecyclerView recyclerView;
    private TextRowAdapter<MessageType> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_list;
    }

    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public void initView2() {
        activityComponent.injectMsgType(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText("消息中心");
        recyclerView = findViewById(R.id.recycle_view);
        adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<MessageType>() {
            @Override
            public String title(MessageType item) {
                return item.getTypeName();
            }

            @Override
            public String detail(MessageType item) {
                // The unread text appears only for a positive count, e.g. 3 gives "3条未读" and 0
                // gives an empty detail.
                return item.getCounts() > 0 ? item.getCounts() + "条未读" : "";
            }
        }, this::openType);
        recyclerView.setAdapter(adapter);
        // The list is not paged, so load-more is off and onLoadMore only stops its indicator.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEable(true);
        recyclerView.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on every resume brings the counts up to date after the user returns from
        // a type's messages.
        recyclerView.startRefresh();
        presenter.getMessageList();
    }

    private void openType(int position) {
        if (position < 0 || position >= adapter.items.size()) return;
        MessageType type = adapter.items.get(position);
        Intent intent = new Intent(this, MsgCenterActivity.class);
        // Passed with putExtra's overload for getTypeId's type; MsgCenterActivity first tries it
        // as a string and otherwise reads it as an int, defaulting to 0.
        intent.putExtra("type", type.getTypeId());
        intent.putExtra("title", type.getTypeName());
        startActivity(intent);
    }

    @Override
    public void showMessageTypes(List<MessageType> value) {
        recyclerView.stopRefresh();
        // Each result replaces every row; a null or empty list shows the empty view.
        adapter.items.clear();
        if (ListUtils.isEmpty(value)) {
            recyclerView.showEmptyView("暂无消息", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            recyclerView.hideEmptyView();
            adapter.items.addAll(value);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        presenter.getMessageList();
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        recyclerView.stopLoading();
    }
}
