// Stand-in for the Qiyu customer-service SDK (not served here): the app's event hooks.
package com.qiyukf.unicorn.api.event;

public class SDKEvents {
    public EventProcessFactory eventProcessFactory;
}
