package contract;

import com.seldelin.hlga.mvp.bean.IdentifyEntity;

public interface IdentifyAuthView extends CommonView {
    default void onVerifySuccess() {
    }

    /** A refused check (or a failed request) is told to the user. */
    default void showError(String msg) {
        showToast(msg);
    }

    default void showIdentifyResult(IdentifyEntity value) {
        onIdentifyEntity(value);
    }

    void onIdentifyEntity(IdentifyEntity value);

    void hideLoading5();
}
