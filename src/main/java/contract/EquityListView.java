/*
 * Two equity-list callbacks, both no-op defaults, beside CommonView's shared feedback.
 */
package contract;

import com.seldelin.hlga.mvp.bean.EquityList;

public interface EquityListView extends CommonView {
    default void updateTabTitles(EquityList value) {
    }

    default void showEquityList(EquityList value) {
    }
}
