/*
 * Runs under the loading indicator when a table row is pressed. It fetches the table's player list
 * into ChooseScene.cachedTables, then starts the table activity with the room, table id, server
 * name and table number. It also posts ReturnCallback to the host. An exception goes to
 * host.showError, and if it is thrown before startActivityForResult no activity starts.
 */
package com.pelnomex.tcc.online.lobby;

import com.app.ui.progress.Task;
import android.content.Intent;

import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.TomCuaCaActivity;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.net.RoomQuery;

final class EnterTableCallback
  implements Task
{
  final TableItem parent;
  private final int index;

  EnterTableCallback(TableItem paramTableItem, int paramInt)
  {
    this.parent = paramTableItem;
    this.index = paramInt;
  }

  @Override
  public final void execute()
  {
    try
    {
      ChooseScene.cachedTables = RoomQuery.getPlayerList(this.parent.getIndex());
      Intent localIntent = new Intent(this.parent.owner.host.getBaseContext(), TomCuaCaActivity.class);
      localIntent.putExtra("RoomID", Integer.toString(this.parent.owner.host.getLevel()));
      localIntent.putExtra("TableID", this.parent.getIndex());
      localIntent.putExtra("ServerName", this.parent.owner.serverName);
      // index is the row's position in items, so items must still hold the rows that were built
      // when this row was made.
      localIntent.putExtra("TableNumber", String.valueOf(this.parent.owner.items[this.index].getValue()));

      ServerConnection.currentClient.addListener(RoomEventHandler.joinHandler);
      this.parent.owner.host.getPlayer().pause();
      this.parent.owner.host.startActivityForResult(localIntent, 0);
      this.parent.owner.host.postCallback(new ReturnCallback(this));
    }
    catch (Exception localException)
    {
      this.parent.owner.host.showError(localException);
    }
  }
}
