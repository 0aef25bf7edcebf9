/*
 * Lists the suits; their declaration order sets Card.getSuitOffset, so CLUB gives 0.
 */
package com.app.cards.common;

public enum Suit {

    CLUB, DIAMOND;
}
