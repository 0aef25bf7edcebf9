package com.pelnomex.tcc.online.lobby;

import com.pelnomex.tcc.online.ActionCallback;
import com.pelnomex.tcc.online.ServerConnection;

final class ReturnCallback
  implements ActionCallback
{
  final EnterTableCallback parent;

  ReturnCallback(EnterTableCallback paramEnterTableCallback)
  {
    this.parent = paramEnterTableCallback;
  }

  /**
   * If the client's g() is false, calls the player's k(). Otherwise resumes the host and stops the
   * game.
   */
  @Override
  public final void execute()
  {
    System.out.println(ServerConnection.currentClient.g());
    if (!ServerConnection.currentClient.g())
    {
      this.parent.parent.owner.host.getPlayer().k();
    }
    else
    {
      this.parent.parent.owner.host.resume();
      this.parent.parent.owner.host.stopGame();
    }
  }
}
