/*
 * Shows one paged list of equity items in a pull-to-refresh recycler view and passes each result
 * on to the hosting EquityPagerActivity. The refresh callback resets page to 1 and the load-more
 * callback advances it. Both ask EquityListPresenter for pageSize items filtered by type and
 * packageType. Results arrive in showEquityList and failures in showError. The page field is
 * shared by these callbacks: page 1 replaces the adapter's data, later pages append to it, and a
 * failure rolls the counter back.
 */
package com.seldelin.hlga.mvp.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.seldelin.hlga.R;
import com.seldelin.hlga.mvp.base.BasePresenter2;
import com.seldelin.hlga.mvp.bean.Equity;
import com.seldelin.hlga.mvp.bean.EquityList;
import com.seldelin.hlga.mvp.presenter.EquityListPresenter;
import com.seldelin.hlga.mvp.ui.adapter.EquityRecyAdapter;
import com.seldelin.hlga.mvp.ui.fragment.base.BaseFragment;
import com.seldelin.hlga.mvp.ui.user.EquityPagerActivity;
import com.seldelin.hlga.util.ListUtils;
import com.seldelin.hlga.widget.CustomRecyclerView;

import contract.EquityListView;

import java.util.List;

import javax.inject.Inject;

public class EquityListFragment extends BaseFragment implements EquityListView, CustomRecyclerView.RecyclerRefreshListener {
    @Inject
    EquityListPresenter presenter;
    @BindView(R.id.recycle_view)
    CustomRecyclerView recyView;

    private int page;
    private int type;
    private final int pageSize = 20;
    private EquityRecyAdapter adapter;
    private String packageType;

    public EquityListFragment(){}

    /**
     * Stores type and packageType in the arguments under the keys that initViews reads back into
     * the fields.
     */
    public static EquityListFragment newInstance(int type,String packageType) {
        EquityListFragment fragment = new EquityListFragment();
        Bundle arg = new Bundle();
        arg.putInt("tType", type);
        arg.putString("tPackageType", packageType);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void showEquityList(EquityList list) {
        recyView.finishLoad();

        List<Equity> list1 = list.getList();

        // An empty first page shows the empty view, then falls through to the emptiness check
        // below, which also marks no more data and returns.
        if (page == 1 && (list1 == null || list1.isEmpty())) {
            recyView.showEmptyView("没有数据", getResources().getDrawable(R.mipmap.list_bill_empty));
        }

        ((EquityPagerActivity)getActivity()).setEquityList(list);

        // Only an empty page ends paging. A short page, such as 7 of 20 items, still lets the user
        // load more.
        if (ListUtils.isEmpty(list1)) {
            recyView.showNoMoreData();
            return;
        }
        if (page == 1) {
            recyView.hideEmptyView();
            adapter.setData(list1);
        } else {
            adapter.addData(list1);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onLoadMore(RecyclerView recyclerView) {
        page += 1;
        presenter.getEquityList(page,pageSize,type,packageType);
    }


    @Override
    public BasePresenter2 createPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_rv;
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        recyView.finishLoad();
        // Undoes the increment from onLoadMore so the next load retries the same page. A failed
        // page 3 leaves page at 2, and the next load-more asks for 3 again. Page 1 is never
        // lowered.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public void onRefresh(RecyclerView recyclerView) {
        page = 1;
        presenter.getEquityList(page,pageSize,type,packageType);
    }

    @Override
    public void inject() {
        fragmentComponent.inject(this);
    }

    @Override
    public void initViews(View view) {
        // Requires arguments set through newInstance, since getArguments() is otherwise null.
        type = getArguments().getInt("tType");
        packageType = getArguments().getString("tPackageType");
        page = 1;
        adapter = new EquityRecyAdapter(getActivity());
        adapter.setState(type);

        recyView.setAdapter(adapter);
        recyView.setRefreshEable(true);
        recyView.startRefresh();
        recyView.setListener(this);
    }

    /**
     * Changing the package filter restarts the list from a refresh. The views must already be
     * bound, because recyView is used directly.
     */
    public void setPackageType(String packageType) {
        this.packageType = packageType;
        recyView.startRefresh();
    }
}
