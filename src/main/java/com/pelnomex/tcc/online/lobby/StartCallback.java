/*
 * Listener for the message bar's move. The call that receives the modifier shows the next message
 * through scrollMessage, and the one-argument call does nothing.
 */
package com.pelnomex.tcc.online.lobby;

final class StartCallback
  implements org.anddev.andengine.d.a.g
{
  final ChooseScene owner;

  StartCallback(ChooseScene paramChooseScene)
  {
    this.owner = paramChooseScene;
  }

  @Override
  public final void a(Object paramObject)
  {
  }

  @Override
  public final void a(org.anddev.andengine.h.a.e paramModifier, Object paramObject)
  {
    this.owner.scrollMessage();
  }
}
