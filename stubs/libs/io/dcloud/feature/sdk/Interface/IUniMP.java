// Stand-in for the uni-app mini-program SDK (not served here): a handle on an opened mini program.
package io.dcloud.feature.sdk.Interface;

public interface IUniMP {
    boolean closeUniMP();
}
