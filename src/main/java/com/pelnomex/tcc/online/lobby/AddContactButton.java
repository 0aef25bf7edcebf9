/*
 * Button at the bottom right of the contact list. A touch that passes the event check shows
 * message 5 while the title sprite shows index 2, and message 6 for any other index.
 */
package com.pelnomex.tcc.online.lobby;

import org.anddev.andengine.f.a.a_2;

final class AddContactButton extends org.anddev.andengine.d.f.d
{
  final ContactListScene owner;

  AddContactButton(ContactListScene paramTableScene, org.anddev.andengine.g.c.d.b paramTexture)
  {
    super(0.0F, 0.0F, paramTexture);
    this.owner = paramTableScene;
  }

  @Override
  public final boolean a(a_2 paramEvent, float paramFloat1, float paramFloat2)
  {
    if ((paramEvent.e() == 0) && (p().m()))
    {
      // Index 2 is what initStatusLabel and a(boolean) set. The enemies tasks change it to 16,
      // which selects message 6.
      if (this.owner.titleSprite.P() == 2)
      {
        if (this.owner.host != null)
          this.owner.host.showMessageId(5);
        else
          this.owner.scene.openDialog(5);
      }
      else
        if (this.owner.host != null)
          this.owner.host.showMessageId(6);
        else
          this.owner.scene.openDialog(6);
    }
    return false;
  }
}
