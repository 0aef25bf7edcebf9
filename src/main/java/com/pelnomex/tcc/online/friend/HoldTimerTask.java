/*
 * Timer task that, when it fires on the timer's thread, clears the row's holdActive flag.
 */
package com.pelnomex.tcc.online.friend;

import java.util.TimerTask;

final class HoldTimerTask extends TimerTask
{
  final MailRow dialog;

  HoldTimerTask(MailRow paramSpriteDialog)
  {
    this.dialog = paramSpriteDialog;
  }

  @Override
  public final void run()
  {
    this.dialog.holdActive = false;
  }
}
