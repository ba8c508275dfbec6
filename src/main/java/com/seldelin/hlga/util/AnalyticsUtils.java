package com.seldelin.hlga.util;

/** Analytics under another name. */
public class AnalyticsUtils extends Analytics {
}
