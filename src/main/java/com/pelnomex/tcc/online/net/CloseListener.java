/*
 * Declares a single callback, onClose, which takes no arguments and returns nothing.
 */
package com.pelnomex.tcc.online.net;

public interface CloseListener
{
  public void onClose();
}
