package com.pelnomex.tcc.online.lobby;

/**
 * On each blinker tick, flips the inbox button's value between 1.0 and 0.8, so the button pulses.
 */
final class PulseListener
  implements org.anddev.andengine.c.b.c.a
{
  final ChooseScene owner;

  PulseListener(ChooseScene paramChooseScene)
  {
    this.owner = paramChooseScene;
  }

  @Override
  public final void a()
  {
    if (this.owner.inboxButton.u() == 1.0F)
      this.owner.inboxButton.e(0.8F);
    else
      this.owner.inboxButton.e(1.0F);
  }
}
