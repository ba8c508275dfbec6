/*
 * Groups two lists, card types and cards; either getter returns null if that list was never
 * filled.
 */
package com.seldelin.hlga.mvp.bean;

import java.util.List;

public class CardList {
    private List<CardType> cardItems;
    private List<Card> cards;

    public List<CardType> getCardItems() {
        return cardItems;
    }

    public List<Card> getCards() {
        return cards;
    }
}
