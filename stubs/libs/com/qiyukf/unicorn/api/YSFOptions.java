// Stand-in for the Qiyu customer-service SDK (not served here): the chat options.
package com.qiyukf.unicorn.api;

import com.qiyukf.unicorn.api.event.SDKEvents;

public class YSFOptions {
    public boolean logSwitch;
    public boolean isPullMessageFromServer;
    public int pullMessageCount;
    public long templateId;
    public UICustomization uiCustomization;
    public SDKEvents sdkEvents;
    public OnMessageItemClickListener onMessageItemClickListener;
}
