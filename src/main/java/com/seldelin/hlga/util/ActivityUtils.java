package com.seldelin.hlga.util;

/** ActivityNavigator under the name some home views use. */
public class ActivityUtils extends ActivityNavigator {
}
