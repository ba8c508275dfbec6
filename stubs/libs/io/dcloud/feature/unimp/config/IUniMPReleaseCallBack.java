// Stand-in for the uni-app mini-program SDK (not served here): the answer to a wgt release (1 = done).
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    void onCallBack(int code, Object pArgs);
}
