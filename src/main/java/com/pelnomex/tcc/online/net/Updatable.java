package com.pelnomex.tcc.online.net;

public abstract interface Updatable
{
  public abstract void update();
}
