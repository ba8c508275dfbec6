// Stand-in for the Qiyu customer-service SDK (not served here): where a chat was opened from and how it routes.
package com.qiyukf.unicorn.api;

public class ConsultSource {
    public final String uri;
    public final String title;
    public final String custom;
    public long faqGroupId;
    public long robotId;
    public String robotWelcomeMsgId;
    public boolean robotFirst;
    public boolean isSendProductionLeave;
    public boolean isSendProductonRobot;
    public CardDetail cardDetail;

    public ConsultSource(String uri, String title, String custom) {
        this.uri = uri;
        this.title = title;
        this.custom = custom;
    }
}
