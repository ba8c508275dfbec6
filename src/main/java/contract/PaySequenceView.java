/*
 * showPaySequence calls onPaySequence, then onPaySequenceLoaded. setPaySequenceSuccess and
 * onPaySequenceSaved are separate no-op hooks, and neither calls the other.
 */
package contract;

import com.seldelin.hlga.mvp.bean.PaySequence;

public interface PaySequenceView extends CommonView {
    default void setPaySequenceSuccess() {
    }

    default void showPaySequence(PaySequence value) {
        onPaySequence(value);
        onPaySequenceLoaded(value);
    }

    default void onPaySequenceSaved() {
    }

    default void onPaySequence(PaySequence value) {
    }

    default void onPaySequenceLoaded(PaySequence value) {
    }
}
