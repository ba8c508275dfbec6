/*
 * Area picker built on the common alert dialog. bind reads the cached area list and, if it has
 * entries, shows them through the adapter. Taps go to onAreaClick, which either replaces the list
 * with the tapped area's children or marks the tapped leaf as the choice. current always holds the
 * list on screen, so tap positions map to the right area.
 */
package com.seldelin.hlga.mvp.ui.universal.fragment.dialog;

import android.view.View;

import app.mvp.interactor.ShopFilterApi;
import app.net.ApiClient;

import com.seldelin.hlga.mvp.bean.shop.AreaModel;
import com.seldelin.hlga.mvp.bean.shop.CityListEntify;
import com.seldelin.hlga.mvp.ui.fragment.dialog.AlertDialogFragment;
import com.seldelin.hlga.mvp.ui.universal.adapter.AreaItemAdapter;
import com.seldelin.hlga.util.ListUtils;

import java.util.List;

/**
 * Area picker over the cached area list: a tap on an area with sub-areas opens them, a tap on a
 * leaf shows it as the choice.
 */
public class AreaSelectFragment extends AlertDialogFragment {

    private AreaItemAdapter adapter;
    private List<AreaModel> current;

    public static AreaSelectFragment newInstance() {
        return new AreaSelectFragment();
    }

    @Override
    protected void bind(View view) {
        tvTitle.setText("选择区域");
        CityListEntify cached = new ShopFilterApi(ApiClient.getInstance().getApi()).readCachedCityList();
        // A missing or empty cache leaves the adapter null and shows only the message.
        if (cached == null || ListUtils.isEmpty(cached.getData())) {
            tvContent.setText("暂无区域数据");
            return;
        }
        adapter = new AreaItemAdapter(requireContext());
        adapter.setOnItemClickListener(this::onAreaClick);
        showList(adapter);
        show(cached.getData());
    }

    @SuppressWarnings("unchecked")
    private void show(List<AreaModel> areas) {
        current = areas;
        // Clearing the selection stops a highlight from carrying over to the same position at the
        // new level.
        adapter.selectedPosition = -1;
        adapter.setData(areas);
        adapter.notifyDataSetChanged();
    }

    private void onAreaClick(int position) {
        AreaModel area = current.get(position);
        // For example, tapping an area with three sub-areas swaps in those three, while tapping a
        // leaf at position 2 highlights row 2 and names it in the content text.
        if (ListUtils.isNotEmpty(area.getChild())) {
            show(area.getChild());
        } else {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            tvContent.setText("已选择：" + area.getName());
        }
    }
}
