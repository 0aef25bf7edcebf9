/*
 * A room or table row whose index2 is its position in items. In BETA, a press with event value 1
 * opens that room's tables in GAMMA. In any other mode it runs EnterTableCallback under a loading
 * indicator. Either way the panel's scrolling is cleared and the press is consumed.
 */
package com.pelnomex.tcc.online.lobby;

import com.app.ui.progress.Alignment;
import org.anddev.andengine.f.a.a_2;

import com.pelnomex.tcc.online.countdown.NumberedButton;

final class TableItem extends NumberedButton
{
  final ChooseScene owner;
  private final int index2;

  TableItem(ChooseScene paramChooseScene, org.anddev.andengine.g.c.d.b paramTexture, org.anddev.andengine.g.b.a paramFont, String paramString, org.anddev.andengine.g.c.d.b paramTableTexture, org.anddev.andengine.g.b.a paramTableFont, int paramInt)
  {
    super(paramTexture, paramFont, paramString, paramTableTexture, paramTableFont);
    this.owner = paramChooseScene;
    this.index2 = paramInt;
  }

  @Override
  public final boolean onPressed(a_2 paramEvent)
  {
    // only rows inside the visible part of the scroll panel react
    if ((this.owner.chooseFrame.h_() + h_() + j_() > this.owner.chooseFrame.getTopLimit()) && (this.owner.chooseFrame.h_() + h_() + j_() < this.owner.chooseFrame.getTopLimit() + this.owner.chooseFrame.o_()) && (o()) && (p().m()) && (m()))
    {
      if (paramEvent.e() == 1)
      {
        if (this.owner.mode.equals(ScreenState.BETA))
        {
          this.owner.host.openPanel(ScreenState.BETA);
          this.owner.host.showFragment(getIndex(), ScreenState.GAMMA);
        }
        else
        {
          // The callback gets the row's position, not its id, and uses it to read the table number
          // from items.
          this.owner.host.getNetwork().showWithTask(Alignment.END, "Loading...", new EnterTableCallback(this, this.index2));
        }

        this.owner.chooseFrame.clearScrolling();
      }
      return true;
    }

    return false;
  }
}
