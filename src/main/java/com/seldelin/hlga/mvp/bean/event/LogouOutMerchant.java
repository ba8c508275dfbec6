package com.seldelin.hlga.mvp.bean.event;

/**
 *退出商户登录事件
 * */
public class LogouOutMerchant {
}
