package com.pelnomex.tcc.online.net;

public abstract interface CloseListener
{
  public abstract void onClose();
}
