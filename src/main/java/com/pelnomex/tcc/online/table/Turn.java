package com.pelnomex.tcc.online.table;

import java.io.Serializable;

/**
 * The constructor is private, so these four constants are the only instances; a read copy
 * resolves to the constant of its value.
 */
public final class Turn implements Serializable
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

  private Object readResolve()
  {
    return value == 1 ? ONE : value == 2 ? TWO : value == -1 ? MINUS_ONE : MINUS_TWO;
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
