/*
 * Screen callback with one method that receives a Version.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.mvp.bean.Version;

public interface AboutUsView {
    void showVersion(Version value);
}
