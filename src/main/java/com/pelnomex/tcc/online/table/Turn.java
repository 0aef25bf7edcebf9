package com.pelnomex.tcc.online.table;

/**
 * The constructor is private, so these four constants are the only instances.
 */
public final class Turn
{
  public static final Turn ONE = new Turn(1);
  public static final Turn TWO = new Turn(2);
  public static final Turn MINUS_ONE = new Turn(-1);
  public static final Turn MINUS_TWO = new Turn(-2);
  public int value;

  private Turn(int value)
  {
    this.value = value;
  }

  /**
   * Delegates to identity, so two Turns are equal only if they are the same constant.
   */
  @Override
  public final boolean equals(Object o)
  {
    return super.equals(o);
  }
}
