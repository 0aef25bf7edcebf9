/*
 * Places the given texture at the origin; the lobby scenes extend it.
 */
package com.pelnomex.tcc.online.lobby;

public class BaseScene extends org.anddev.andengine.d.f.d
{
  public BaseScene(org.anddev.andengine.g.c.d.b paramTexture)
  {
    super(0.0F, 0.0F, paramTexture);
  }
}
