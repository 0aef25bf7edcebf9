/*
 * A server row that keeps the whole server array and its own position in it. A press inside the
 * panel's visible band with event value 1 opens the ALPHA panel and asks the host for this row's
 * rooms in BETA state. It also stores the server's title in serverName for the table activity. Any
 * press inside the band is consumed.
 */
package com.pelnomex.tcc.online.lobby;

import org.anddev.andengine.f.a.a_2;

import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.t.ProfileData;

final class ServerItem extends NumberedButton
{
  final ChooseScene owner;
  private final ProfileData[] servers;
  private final int index3;

  ServerItem(ChooseScene paramChooseScene, org.anddev.andengine.g.c.d.b paramTexture, org.anddev.andengine.g.b.a paramFont, String paramString, ProfileData[] paramArrayOfProfileData, int paramInt)
  {
    super(0.0F, 0.0F, paramTexture, paramFont, paramString);
    this.owner = paramChooseScene;
    this.servers = paramArrayOfProfileData;
    this.index3 = paramInt;
  }

  @Override
  public final boolean onPressed(a_2 paramEvent)
  {
    if ((this.owner.chooseFrame.h_() + h_() + j_() > this.owner.chooseFrame.getTopLimit()) && (this.owner.chooseFrame.h_() + h_() + j_() < this.owner.chooseFrame.getTopLimit() + this.owner.chooseFrame.o_()) && (this != null) && (o()) && (p().m()) && (m()))
    {
      if (paramEvent.e() == 1)
      {
        this.owner.host.openPanel(ScreenState.ALPHA);
        this.owner.host.showFragment(getIndex(), ScreenState.BETA);
        this.owner.serverName = this.servers[this.index3].getTitle();
      }
      return true;
    }

    return false;
  }
}
