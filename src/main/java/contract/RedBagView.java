/*
 * showRedBagInfo forwards to showRedBagList. showRedBagRecord calls onRedBagRecord, then
 * showRedBagRecords. All of these are no-op defaults, so a screen overrides the names it displays.
 */
package contract;

import com.seldelin.hlga.mvp.bean.redbag.RedBagInfo;
import com.seldelin.hlga.mvp.bean.redbag.RedBagRecord;

public interface RedBagView extends CommonView {
    default void showRedBagInfo(RedBagInfo value) {
        showRedBagList(value);
    }

    default void showRedBagRecord(RedBagRecord value) {
        onRedBagRecord(value);
        showRedBagRecords(value);
    }

    default void showRedBagList(RedBagInfo value) {
    }

    default void onRedBagRecord(RedBagRecord value) {
    }

    default void showRedBagRecords(RedBagRecord value) {
    }
}
