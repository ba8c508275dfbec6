/*
 * Three abstract callbacks; only startFaceVerify carries data, an IdentifyEntity.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.IdentifyEntity;

public interface IdentifyView {
    void startFaceVerify(IdentifyEntity value);

    void onVerifySuccess();

    void onCancel();
}
