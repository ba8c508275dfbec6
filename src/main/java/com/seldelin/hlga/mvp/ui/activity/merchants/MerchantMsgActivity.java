/*
 * Shows the user's message list with pull-to-refresh and paging, and opens a detail screen when a
 * row is tapped. loadMessages asks the presenter for page pageIndex with eight rows. The presenter
 * replies through showMessages, which appends to messageList, the list that backs the adapter.
 * onRefresh and onLoadMore move pageIndex and reload. A NoNet event from RxBus steps the page back
 * and shows an error. pageIndex is the state that the paging, refresh and error paths keep in
 * step.
 */
package com.seldelin.hlga.mvp.ui.activity.merchants;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.view.MerchantMsgView;
import com.seldelin.hlga.mvp.bean.LoadByUserBean;
import com.seldelin.hlga.mvp.bean.event.NoNet;
import com.seldelin.hlga.mvp.impl.MerchantMsgPresenter;
import com.seldelin.hlga.mvp.base.BasePresenter;
import com.seldelin.hlga.mvp.ui.activity.base.BaseActivity;
import com.seldelin.hlga.mvp.ui.adapter.MerchantMsgAdapter;
import com.seldelin.hlga.util.RxBus;
import com.seldelin.hlga.util.StatusBarUtil;
import com.seldelin.hlga.widget.CustomRecyclerView;
import com.seldelin.hlga.widget.TitleBarView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;

public class MerchantMsgActivity extends BaseActivity implements CustomRecyclerView.CustomRecyclerViewListener, MerchantMsgView {
    @BindView(R.id.title_bar)
    TitleBarView mTopBar;
    @BindView(R.id.recycler)
    CustomRecyclerView mRecycler;

    private MerchantMsgAdapter adapter;
    /**
     * This list is handed to the adapter at construction. It is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private List<LoadByUserBean.ListBean> messageList = new ArrayList<>();
    /**
     * One-based number of the most recently requested page.
     */
    private int pageIndex = 1;
    @Inject MerchantMsgPresenter presenter;

    private void loadMessages() {
        mRecycler.startLoading();
        // The page size is fixed at eight rows per request.
        presenter.getMessageList(pageIndex, 8);
    }
    private void onNoNetwork(NoNet event) {
        mRecycler.stopLoading();
        // The failed page is given back, so the next load-more asks for it again, and page 1 is
        // never stepped below. Example: a load-more moves pageIndex from 2 to 3 and the network
        // fails. pageIndex returns to 2, and the next load-more requests page 3 again.
        if (pageIndex > 1) {
            pageIndex--;
        }
        mRecycler.showError("网络不给力", getResources().getDrawable(R.mipmap.list_no_network));
    }

    @Nullable
    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject() {
        activityComponent.inject(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarUtil.setStatusBarStyle(this, true);
        mRecycler.setListener(this);
        mRecycler.setSwipeEable(true);
        mTopBar.setTitleText("消息");
        mTopBar.setTitleRightStr("");
        // The event stream is observed on the main thread because onNoNetwork touches views. The
        // subscription is added to compositeSubscription.
        compositeSubscription.add(RxBus.getDefault().toObservable(NoNet.class).observeOn(AndroidSchedulers.mainThread()).subscribe(net -> onNoNetwork(net)));
        adapter = new MerchantMsgAdapter(R.layout.adapter_merchant_msg, messageList);
        mRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The tapped row is read from the adapter's data at that position. Its id and
                // title travel under the "id" and "title" keys, which MerchantMsgReadActivity
                // reads back.
                List<?> list = adapter.getData();
                Intent intent = new Intent(MerchantMsgActivity.this, MerchantMsgReadActivity.class);
                intent.putExtra("id", ((LoadByUserBean.ListBean) list.get(position)).getId());
                intent.putExtra("title", ((LoadByUserBean.ListBean) list.get(position)).getTitle());
                startActivity(intent);
            }
        });
        loadMessages();
    }

    @Override
    public void showMessages(LoadByUserBean loadByUserBean) {
        mRecycler.stopLoading();
        // On page 1 the list is cleared before appending, so the first load and a refresh replace
        // rows instead of adding to them. A null or empty list shows the empty state on page 1; on a
        // later page the page number is stepped back and the loaded rows stay.
        if(loadByUserBean.getList()!=null && loadByUserBean.getList().size()>0) {
            if(pageIndex == 1) {
                messageList.clear();
            }
            messageList.addAll(loadByUserBean.getList());
            adapter.notifyDataSetChanged();
        } else if(pageIndex > 1) {
            pageIndex--;
        } else {
            mRecycler.showEmpty("没有消息",getResources().getDrawable(R.mipmap.list_msg_empty));
        }
    }

    @Override
    public void onLoadMore(RecyclerView adapter) {
        // The page number advances before the request. showMessages or onNoNetwork steps it back
        // if that page brings no rows or fails.
        pageIndex++;
        loadMessages();
    }

    @Override
    public void onRefresh(RecyclerView adapter) {
        pageIndex = 1;
        // The list is emptied and the adapter notified at once so the old rows disappear while
        // page 1 loads. showMessages clears the list again when page 1 arrives.
        messageList.clear();
        this.adapter.notifyDataSetChanged();
        loadMessages();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_message_center;
    }
}
