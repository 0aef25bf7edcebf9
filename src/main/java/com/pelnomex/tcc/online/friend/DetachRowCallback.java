package com.pelnomex.tcc.online.friend;

import com.pelnomex.tcc.online.ActionCallback;

final class DetachRowCallback
  implements ActionCallback
{
  private final MailRow row;

  DetachRowCallback(MailRowPool paramPool, MailRow row)
  {
    this.row = row;
  }

  @Override
  public final void execute()
  {
    while (this.row.o())
    {
      this.row.B();
    }
  }
}
