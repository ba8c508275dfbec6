package com.seldelin.hlga.mvp.bean.event;

/**
 *刷新当前位置
 */
public class RefreshLocation {
}
