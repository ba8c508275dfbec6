/*
 * onOrderList forwards to showOrderList, the one method implementers must write.
 */
package contract;

import com.seldelin.hlga.mvp.bean.VipOrderList;

public interface OrderRecordView extends CommonView {
    default void onOrderList(VipOrderList value) {
        showOrderList(value);
    }

    void showOrderList(VipOrderList value);
}
