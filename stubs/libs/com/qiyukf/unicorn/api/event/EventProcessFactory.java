// Stand-in for the Qiyu customer-service SDK (not served here): picks the handler of an event type.
package com.qiyukf.unicorn.api.event;

public interface EventProcessFactory {
    UnicornEventBase eventOf(int type);
}
