package com.pelnomex.tcc.online.lobby;

/**
 * On each blinker tick, flips the back button's value between 1.0 and 0.8, so the button pulses.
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
    if (this.owner.mainSprite.u() == 1.0F)
      this.owner.mainSprite.e(0.8F);
    else
      this.owner.mainSprite.e(1.0F);
  }
}
