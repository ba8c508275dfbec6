/*
 * Pages through the messages of one type with MessagePresenter, 15 at a time. The type and title
 * come from the intent. A refresh resets to page 1 and replaces the list; load-more asks for the
 * next page and appends. showHotMessages receives each page, turns load-more on only after a full
 * page, and shows an empty view when no rows remain. Tapping a message that has a url opens it as
 * a web page.
 */
package com.seldelin.hlga.mvp.ui.message;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Message;
import com.seldelin.hlga.mvp.presenter.MessagePresenter;
import com.seldelin.hlga.mvp.ui.base.BaseActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.List;

import javax.inject.Inject;

import contract.MessageView;

/**
 * Messages of one type ("type" extra, 0 for the hot messages), paged by 15; a message with a link
 * opens it.
 */
public class MsgCenterActivity extends BaseActivity implements MessageView, CustomRecyclerView.RecyclerRefreshListener {

    /**
     * Both the request size and the full-page test that keeps load-more on use this value.
     */
    private static final int PAGE_SIZE = 15;

    @Inject
    MessagePresenter presenter;

    private CustomRecyclerView recyclerView;
    private TextRowAdapter<Message> adapter;
    private int type;
    /**
     * One-based page that the next showHotMessages result belongs to; the value 1 means that
     * result replaces the list.
     */
    private int page = 1;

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
        // Fills the @Inject presenter, which createPresenter then returns.
        activityComponent.injectMsgCenter(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String typeExtra = getIntent().getStringExtra("type");
        // The type may arrive as a string extra or as an int extra. "3" gives 3; when the string
        // is absent or empty, the int extra is read, defaulting to 0. A non-numeric string throws
        // NumberFormatException.
        type = TextUtils.isEmpty(typeExtra) ? getIntent().getIntExtra("type", 0) : Integer.parseInt(typeExtra);
        String title = getIntent().getStringExtra("title");
        ((TitleBarView) findViewById(R.id.title_bar)).setTitleText(TextUtils.isEmpty(title) ? "消息中心" : title);
        recyclerView = findViewById(R.id.recycle_view);
        adapter = new TextRowAdapter<>(new TextRowAdapter.Binder<Message>() {
            @Override
            public String title(Message item) {
                return item.getTitle();
            }

            @Override
            public String detail(Message item) {
                return item.getContent();
            }
        }, this::openMessage);
        recyclerView.setAdapter(adapter);
        recyclerView.setRefreshEable(true);
        recyclerView.setLoadMoreEnable(true);
        recyclerView.setListener(this);
        // startRefresh only shows the indicator; the direct onRefresh(null) call makes the first
        // request.
        recyclerView.startRefresh();
        onRefresh(null);
    }

    private void openMessage(int position) {
        // A position of -1 or one beyond the list is ignored.
        if (position < 0 || position >= adapter.items.size()) return;
        String url = adapter.items.get(position).getUrl();
        if (!TextUtils.isEmpty(url)) {
            openWebPage(url);
        }
    }

    @Override
    public void showHotMessages(List<Message> value) {
        // Both indicators are stopped because the result may answer either a refresh or a
        // load-more.
        recyclerView.stopRefresh();
        recyclerView.stopLoading();
        // Page 1 replaces the rows; later pages are appended.
        if (page == 1) {
            adapter.items.clear();
        }
        if (ListUtils.isNotEmpty(value)) {
            adapter.items.addAll(value);
        }
        // Load-more stays on only after a full page: 15 results keep it on, 7 or null turn it off.
        recyclerView.setLoadMoreEnable(value != null && value.size() >= PAGE_SIZE);
        // Decided on the whole list, so an empty later page still leaves earlier rows showing.
        if (adapter.items.isEmpty()) {
            recyclerView.showEmptyView("暂无消息", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            recyclerView.hideEmptyView();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh(RecyclerView view) {
        // Resetting the page makes the coming result clear the list in showHotMessages.
        page = 1;
        presenter.getHotMessageList(type, page, PAGE_SIZE);
    }

    @Override
    public void onLoadMore(RecyclerView view) {
        // The page is advanced before the request, so the result is appended as the next page.
        page++;
        presenter.getHotMessageList(type, page, PAGE_SIZE);
    }
}
