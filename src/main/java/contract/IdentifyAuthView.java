package contract;

import com.seldelin.hlga.mvp.bean.IdentifyEntity;

public interface IdentifyAuthView extends CommonView {
    default void onVerifySuccess() {
    }

    default void showIdentifyResult(IdentifyEntity value) {
        onIdentifyEntity(value);
    }

    void onIdentifyEntity(IdentifyEntity value);

    void hideLoading5();
}
