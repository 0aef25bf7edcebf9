package com.pelnomex.tcc.online.table;

import java.io.Serializable;

/**
 * Only HOST and GUEST exist; there is no equals override, and callers compare with ==, so a read
 * copy resolves to its constant.
 */
public final class Side implements Serializable
{
  public static final Side HOST = new Side(1);
  public static final Side GUEST = new Side(-1);
  protected int value;

  private Side(int value)
  {
    this.value = value;
  }

  private Object readResolve()
  {
    return value == HOST.value ? HOST : GUEST;
  }
}
