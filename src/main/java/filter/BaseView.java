package filter;

import com.samluys.filtertab.FilterResultBean;
import com.samluys.filtertab.listener.OnSelectResultListener;

import java.util.List;

/** The store screens' answer to a FilterTabView pick; screens override either name pair. */
public interface BaseView extends OnSelectResultListener {
    default void onFilterItemSelected(FilterResultBean option) {
    }

    default void onSelectListChanged(List<FilterResultBean> options) {
    }

    @Override
    default void onSelectResult(FilterResultBean result) {
        onFilterItemSelected(result);
    }

    @Override
    default void onSelectResultList(List<FilterResultBean> result) {
        onSelectListChanged(result);
    }
}
