/*
 * Shows red-packet items in a refreshable list, filtered by a tab type passed through the
 * arguments. initView reads the type, attaches a RedBagInfoRecyAdapter, turns load-more off and
 * starts a refresh. onRefresh asks the injected RedBagPresenter for data, and the presenter
 * answers through showRedBagList or onError, both of which stop the loading indicator.
 * showRedBagList keeps the items that match the tab, then either fills the adapter or shows the
 * empty view.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;
import com.seldelin.hlga.mvp.presenter.RedBagPresenter;
import com.seldelin.hlga.mvp.ui.adapter.RedBagInfoRecyAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;

import java.util.List;

import javax.inject.Inject;

import contract.RedBagView;

/**
 * 红包列表界面
 */
public class RedPackageFragment extends BaseFragment implements CustomRecyclerView.RecyclerRefreshListener, RedBagView {
    private int currentPage;
    private final int pageSize = 20;
    @Inject
    RedBagPresenter redBagPresenter;

    @BindView(R.id.recycle_view)
    CustomRecyclerView recyView;

    /**
     * Read from the "tType" argument; 0 and 1 each select a filter, and any other value shows the
     * list unfiltered.
     */
    private int tabType;
    private RedBagInfoRecyAdapter redBagAdapter;
    /**
     * The type must go into the arguments, because initView reads it back from there.
     */
    public static RedPackageFragment newInstance(int type) {
        RedPackageFragment fragment = new RedPackageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tType",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter2 getPresenter() {
        return redBagPresenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_rv;
    }

    @Override
    public void initInjector() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initView(View view) {
        // getArguments() is non-null only for instances created through newInstance.
        tabType=getArguments().getInt("tType");
        currentPage = 1;
        redBagAdapter=new RedBagInfoRecyAdapter(getActivity());
        recyView.setAdapter(redBagAdapter);
        // Only one request is made per refresh, so load-more stays off and onLoadMore just ends
        // the spinner.
        recyView.setLoadMoreEnable(false);
        recyView.setRefreshEable(true);
        recyView.startRefresh();
        recyView.setListener(this);
    }

    @Override
    public void onError(String error) {
        super.onError(error);
        recyView.stopLoading();
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        redBagPresenter.getRedBagInfo();
    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        // Paging is not used here, so any load-more gesture is closed at once.
        recyView.stopLoading();
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void showRedBagList(RedBagInfo redBagInfo) {
        recyView.stopLoading();
        List<RedBagInfo.ItemsDTO> list = redBagInfo.getItems();
        // 按标签类型筛选：类型 0 只保留 rpItemType 为 1 的红包，类型 1 去掉它们
        if (ListUtils.isNotEmpty(list)){
            // The list from redBagInfo is edited in place. For example, item types [1, 2, 1]
            // become [1, 1] on tab 0 and [2] on tab 1. After a removal, i is stepped back so the
            // item shifted into slot i is checked too.
            if (tabType == 0){
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getRpItemType() != 1){
                        list.remove(i);
                        i--;
                    }
                }

            }else if (tabType == 1){
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getRpItemType() == 1){
                        list.remove(i);
                        i--;
                    }
                }

            }
        }

        // Also reached when the server sent items but none matched the tab.
        if (ListUtils.isEmpty(list)) {
            recyView.showEmptyView("暂无可用红包", getResources().getDrawable(R.mipmap.list_bill_empty));
        } else {
            recyView.hideEmptyView();
            redBagAdapter.setData( list);
            redBagAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRedBagRecord(RedBagRecord redBagRecord) {

    }
}
