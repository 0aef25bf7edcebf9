/*
 * Top-right button of the contact list that switches between two lists. On a touch that passes the
 * event check, it shows a prompt centred at half the scene's width and two thirds of its height,
 * together with a loading task. At index 0 it runs the enemies task, which sets the index to 1;
 * any other index runs the friends task.
 */
package com.pelnomex.tcc.online.lobby;

import org.anddev.andengine.f.a.a_2;

import com.pelnomex.tcc.online.util.Texts;

final class ContactSwitchButton extends org.anddev.andengine.d.f.a
{
  final ContactListScene owner;

  ContactSwitchButton(ContactListScene paramTableScene, org.anddev.andengine.g.c.d.c paramTiles)
  {
    super(0.0F, 0.0F, paramTiles);
    this.owner = paramTableScene;
  }

  @Override
  public final boolean a(a_2 paramEvent, float paramFloat1, float paramFloat2)
  {
    if ((paramEvent.e() == 0) && (p().m()))
    {
      // Only the MenuHost path moves the camera, and it moves it to the origin.
      if (this.owner.host != null)
        this.owner.host.moveCamera(0.0F, 0.0F, 0.0F);
      // the callback depends on which of the two states the label shows
      if (P() == 0)
      {
        if (this.owner.host != null)
          this.owner.host.showTextAt(this.owner.m_() / 2.0F, this.owner.j_() * 2.0F / 3.0F, Texts.PROMPT, new MenuHostShowEnemiesTask(this));
        else
          this.owner.scene.getLoadingProgress().showAt(Texts.PROMPT, new ActivityHostShowEnemiesTask(this), this.owner.m_() / 2.0F, this.owner.j_() * 2.0F / 3.0F);
      }
      else if (this.owner.host != null)
        this.owner.host.showTextAt(this.owner.m_() / 2.0F, this.owner.j_() * 2.0F / 3.0F, Texts.PROMPT, new MenuHostShowFriendsTask(this));
      else
        this.owner.scene.getLoadingProgress().showAt(Texts.PROMPT, new ActivityHostShowFriendsTask(this), this.owner.m_() / 2.0F, this.owner.j_() * 2.0F / 3.0F);
    }
    return false;
  }
}
