package com.pelnomex.tcc.online.table;

/**
 * Only HOST and GUEST exist; there is no equals override, and callers compare with ==.
 */
public final class Side
{
  public static final Side HOST = new Side(1);
  public static final Side GUEST = new Side(-1);
  protected int value;

  private Side(int value)
  {
    this.value = value;
  }
}
