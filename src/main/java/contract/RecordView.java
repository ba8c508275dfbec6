/*
 * Bill callbacks. showDetail calls onBillDetail, then showBillDetail. showRecords calls
 * onRecordInfo, then showRecordInfo.
 */
package contract;

import com.seldelin.hlga.mvp.bean.BillDetail;
import com.seldelin.hlga.mvp.bean.RecordInfoBean;

public interface RecordView extends CommonView {
    /**
     * Declared again as a no-op, so the message is dropped unless a screen overrides this method.
     */
    default void onError(String value) {
    }

    default void showDetail(BillDetail value) {
        onBillDetail(value);
        showBillDetail(value);
    }

    default void showRecords(RecordInfoBean value) {
        onRecordInfo(value);
        showRecordInfo(value);
    }

    default void onRecordInfo(RecordInfoBean value) {
    }

    default void onBillDetail(BillDetail value) {
    }

    default void showBillDetail(BillDetail value) {
    }

    default void showRecordInfo(RecordInfoBean value) {
    }
}
