/*
 * Button that shows a fixed text through the owning GamePanel's host only when o(), p().m() and
 * m() all hold, and returns false in every case.
 */
package com.pelnomex.tcc.online.login;

import org.anddev.andengine.f.a.a_2;

final class InProgressButton extends com.pelnomex.tcc.online.countdown.NumberedButton
{
  final GamePanel panel;

  InProgressButton(GamePanel owner, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String text){super(0, 0, region, font, text); panel = owner;}

  @Override
  public final boolean onPressed(a_2 event)
  {
    if ((o()) && (p().m()) && (m())) panel.host.showText("Đang trong giai đoạn hoàn thiện");
    return false;
  }
}
