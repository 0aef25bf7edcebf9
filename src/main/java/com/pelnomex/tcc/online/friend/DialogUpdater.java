/*
 * Callback that, when executed, keeps calling B() on its row for as long as o() on that row
 * returns true.
 */
package com.pelnomex.tcc.online.friend;

import com.pelnomex.tcc.online.ActionCallback;

final class DialogUpdater
  implements ActionCallback
{
  private final MailRow dialog;

  DialogUpdater(MailRowPool paramPool, MailRow paramFriendDialog)
  {
    this.dialog = paramFriendDialog;
  }

  @Override
  public final void execute()
  {
    while (this.dialog.o())
    {
      this.dialog.B();
    }
  }
}
