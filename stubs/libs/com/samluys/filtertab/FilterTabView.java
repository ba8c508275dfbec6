// Stand-in for FilterTabView (not served here): a row of tabs; tapping one lists its data in a popup and
// reports the picked entry. Entries are the app's own beans, read through their getters (getItemName/getName,
// getId, getExtra/getSearchAreaIndex, getAreaType/getType; children from getChildAreas/getChildren; a
// multi-select group (popup type 3) from getSortkey/getSortdata).
package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.samluys.filtertab.listener.OnSelectResultListener;
import com.samluys.filtertab.listener.OnTabClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs and their entry lists grow together up to the highest popup index. A tap shows that tab's
 * entries as plain names in a ListPopupWindow. A pick builds a FilterResultBean from the item's
 * getters, which are found by reflection. Multi-select picks toggle one selection list shared by
 * all tabs, and other picks rename the tab.
 */
public class FilterTabView extends LinearLayout {
    public static final int POPUP_MUL_SELECT = 3;
    private final List<TextView> tabs = new ArrayList<>();
    private final List<List<Object[]>> entries = new ArrayList<>();
    private final List<FilterResultBean.MulTypeBean> mulSelected = new ArrayList<>();
    private OnSelectResultListener selectListener;
    private OnTabClickListener tabClickListener;
    private boolean canShow = true;
    private boolean arrow;

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public FilterTabView addFilterItem(String tabName, List data, int popupType, int popupIndex) {
        return addFilterItem(tabName, data, popupType, popupIndex, false);
    }

    public FilterTabView addFilterItem(String tabName, List data, int popupType, int popupIndex, boolean isSingle) {
        while (tabs.size() <= popupIndex) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setTag(tabs.size());
            tab.setOnClickListener(this::onTabClicked);
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            tabs.add(tab);
            entries.add(new ArrayList<>());
        }
        List<Object[]> list = entries.get(popupIndex);
        list.clear();
        if (data != null) {
            for (Object item : data) {
                if (popupType == POPUP_MUL_SELECT) {
                    Object children = get(item, "getSortdata");
                    if (children instanceof List) for (Object c : (List<?>) children) list.add(new Object[]{c, get(item, "getSortkey")});
                } else {
                    list.add(new Object[]{item, null});
                    Object children = get(item, "getChildAreas", "getChildren");
                    if (children instanceof List) for (Object c : (List<?>) children) list.add(new Object[]{c, null});
                }
            }
        }
        setTabName(popupIndex, tabName);
        return this;
    }

    public void removeViews() {
        removeAllViews();
        tabs.clear();
        entries.clear();
        mulSelected.clear();
    }

    public void setTabName(int popupIndex, String name) {
        if (popupIndex < tabs.size()) tabs.get(popupIndex).setText(arrow ? name + " ▾" : name);
    }

    public void setTabName(int popupIndex, int firstId, String name, int secondId) {
        setTabName(popupIndex, name);
    }

    public void setTabName(int popupIndex, String firstId, String name, String secondId) {
        setTabName(popupIndex, name);
    }

    public void setArrowImage(boolean show) {
        arrow = show;
    }

    public void setCanShow(boolean show) {
        canShow = show;
    }

    public boolean isCanShow() {
        return canShow;
    }

    public void setOnSelectResultListener(OnSelectResultListener l) {
        selectListener = l;
    }

    public void setOnTabClickListener(OnTabClickListener l) {
        tabClickListener = l;
    }

    public void setClickFilter(int popupIndex) {
        if (canShow && popupIndex < tabs.size()) showPopup(popupIndex);
    }

    private void onTabClicked(View tab) {
        if (tabClickListener != null) tabClickListener.onTabClick(tab);
        setClickFilter((Integer) tab.getTag());
    }

    private void showPopup(int popupIndex) {
        List<Object[]> list = entries.get(popupIndex);
        List<String> names = new ArrayList<>();
        for (Object[] e : list) names.add(nameOf(e[0]));
        ListPopupWindow popup = new ListPopupWindow(getContext());
        popup.setAnchorView(this);
        popup.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            pick(popupIndex, list.get(position), position);
        });
        popup.show();
    }

    private void pick(int popupIndex, Object[] entry, int position) {
        Object item = entry[0];
        Object id = get(item, "getId");
        // An item without a numeric getId gets its row index as its id, so the third row gives 2.
        int itemId = id instanceof Number ? ((Number) id).intValue() : position;
        Object extra = get(item, "getExtra", "getSearchAreaIndex");
        Object type = get(item, "getAreaType", "getType");
        String name = nameOf(item);
        FilterResultBean result = new FilterResultBean(popupIndex, itemId, name,
                extra == null ? null : String.valueOf(extra), type instanceof Number ? ((Number) type).intValue() : 0);
        if (entry[1] != null) {
            FilterResultBean.MulTypeBean picked = null;
            for (FilterResultBean.MulTypeBean b : mulSelected) if (b.getTypeKey().equals(entry[1]) && b.getItemId() == itemId) picked = b;
            if (picked != null) mulSelected.remove(picked);
            else mulSelected.add(new FilterResultBean.MulTypeBean(String.valueOf(entry[1]), itemId, result.getExtra()));
            result.getSelectList().addAll(mulSelected);
        } else {
            setTabName(popupIndex, name);
        }
        if (selectListener != null) selectListener.onSelectResult(result);
    }

    private static String nameOf(Object item) {
        Object name = get(item, "getItemName", "getName");
        return String.valueOf(name != null ? name : item);
    }

    /**
     * Tries each getter in turn and returns the first non-null result; missing getters and
     * throwing getters are skipped, so a bean with none of them yields null.
     */
    private static Object get(Object bean, String... getters) {
        for (String getter : getters) {
            try {
                Object value = bean.getClass().getMethod(getter).invoke(bean);
                if (value != null) return value;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return null;
    }
}
