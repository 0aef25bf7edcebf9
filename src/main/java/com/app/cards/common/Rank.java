/*
 * Lists the ranks; their declaration order sets Card.getRankOffset.
 */
package com.app.cards.common;

public enum Rank  {

    ACE, ONE;

}
