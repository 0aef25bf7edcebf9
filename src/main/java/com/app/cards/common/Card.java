/*
 * Pairs each card constant with a Suit and a Rank and turns their ordinals into offsets in steps
 * of 70.
 */
package com.app.cards.common;

public enum Card {


    CLUB_ACE(Suit.CLUB, Rank.ACE),
    CLUB_ONE(Suit.CLUB, Rank.ONE);


    public final Suit suit;
    public final Rank rank;

    private Card(Suit suit, Rank rank) {
        this.suit = suit;
        this.rank = rank;
    }

    /**
     * For example, CLUB_ONE has rank ONE with ordinal 1, giving 70.
     */
    public final int getRankOffset() {
        return rank.ordinal() * 70;
    }

    public final int getSuitOffset() {
        return suit.ordinal() * 70;
    }
}
