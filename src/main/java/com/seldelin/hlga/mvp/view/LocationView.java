/*
 * Declares nothing itself; it only gives LocationHelper.LocationCallback a name in this package.
 */
package com.seldelin.hlga.mvp.view;

import com.seldelin.hlga.util.LocationHelper;

public interface LocationView extends LocationHelper.LocationCallback {
}
