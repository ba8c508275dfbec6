package com.seldelin.hlga.util;

/** LogUtil under another name. */
public class LogUtils extends LogUtil {
}
