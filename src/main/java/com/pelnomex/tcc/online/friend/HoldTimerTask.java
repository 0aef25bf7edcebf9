package com.pelnomex.tcc.online.friend;

import java.util.TimerTask;

final class HoldTimerTask extends TimerTask
{
  final MailRow row;

  HoldTimerTask(MailRow row)
  {
    this.row = row;
  }

  @Override
  public final void run()
  {
    this.row.holdActive = false;
  }
}
