package filter;

import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.List;

/** The store list's MVP view that also takes FilterTabView picks, routed to its filter callbacks. */
public interface OnFilterSelectListener extends contract.OnFilterSelectListener, OnSelectResultListener {
    @Override
    default void onSelectResult(FilterResultBean result) {
        onFilterSelected(result);
    }

    @Override
    default void onSelectResultList(List<FilterResultBean> result) {
        onFilterItemsLoaded(result);
    }
}
