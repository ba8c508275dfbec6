// Stand-in for the Qiyu customer-service SDK (not served here): a card message, kept as given.
package com.qiyukf.unicorn.api;

public class CardDetail {
    public final String content;
    public final int type;
    public final int showType;
    public final String title;
    public final String url;

    public CardDetail(String content, int type, int showType, String title, String url) {
        this.content = content;
        this.type = type;
        this.showType = showType;
        this.title = title;
        this.url = url;
    }
}
