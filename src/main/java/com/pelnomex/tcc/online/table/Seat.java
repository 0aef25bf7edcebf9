/*
 * Common seat contract: advance by an amount, and read the label and the turn.
 */
package com.pelnomex.tcc.online.table;

public abstract interface Seat
{
  public abstract void advance(long amount);

  public abstract String getLabel();

  public abstract Turn getTurn();
}
