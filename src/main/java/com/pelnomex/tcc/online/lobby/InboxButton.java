/*
 * Top-right button on the choose screen. A touch that passes the event check hands backTarget, the
 * name of the list shown, to host.setTitle2.
 */
package com.pelnomex.tcc.online.lobby;

import org.anddev.andengine.f.a.a_2;

final class InboxButton extends org.anddev.andengine.d.f.d
{
  final ChooseScene owner;

  InboxButton(ChooseScene paramChooseScene, org.anddev.andengine.g.c.d.b paramTexture)
  {
    super(0.0F, 0.0F, paramTexture);
    this.owner = paramChooseScene;
  }

  @Override
  public final boolean a(a_2 paramEvent, float paramFloat1, float paramFloat2)
  {
    if ((paramEvent.e() == 0) && (p().m()))
      this.owner.host.setTitle2(this.owner.backTarget);
    return false;
  }
}
