/*
 * Pairs a card type, kept here as text rather than a number, with a User.
 */
package com.seldelin.hlga.mvp.bean;

public class BindCardUser {
    private String cardType;
    private User user;

    public String getCardType() {
        return cardType;
    }

    public User getUser() {
        return user;
    }
}
