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
   * If the client is no longer connected, the lobby goes back to login. Otherwise resumes the host and stops the
   * game.
   */
  @Override
  public final void execute()
  {
    System.out.println(ServerConnection.currentClient.isConnected());
    if (!ServerConnection.currentClient.isConnected())
    {
      this.parent.parent.owner.host.getPlayer().onDisconnect();
    }
    else
    {
      this.parent.parent.owner.host.resume();
      this.parent.parent.owner.host.stopGame();
    }
  }
}
