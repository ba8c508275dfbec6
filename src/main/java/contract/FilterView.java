/*
 * One required callback delivering a loaded filter entity, without CommonView.
 */
package contract;

import com.seldelin.hlga.mvp.bean.shop.FilterEntity;

public interface FilterView {
    void onFilterEntity(FilterEntity value);
}
