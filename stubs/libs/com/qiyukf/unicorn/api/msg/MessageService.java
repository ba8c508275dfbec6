// Stand-in for the Qiyu customer-service SDK (not served here): card messages sent to the chat are kept.
package com.qiyukf.unicorn.api.msg;

import java.util.ArrayList;
import java.util.List;

public class MessageService {
    private static final List<String> cardMessages = new ArrayList<>();

    public static void sendCardMessage(String cardJson, int showType) {
        cardMessages.add(cardJson);
    }

    public static List<String> getCardMessages() {
        return cardMessages;
    }
}
