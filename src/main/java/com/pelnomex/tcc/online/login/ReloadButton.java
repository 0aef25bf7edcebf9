/*
 * Button that, when p().m() holds, returns true and on event code 1 calls reload on the MenuHost
 * given at construction; when p().m() is false it returns false and does nothing.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.MenuHost;

import org.anddev.andengine.f.a.a_2;

final class ReloadButton extends com.pelnomex.tcc.online.countdown.NumberedButton
{
    private final MenuHost menu;

    ReloadButton(GamePanel owner, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String text, MenuHost m)
    {
        super(0, 0, region, font, text);
        menu = m;
    }

    @Override
    public final boolean onPressed(a_2 event)
    {
        if (p().m())
        {
            // only react to action code 1
            if (event.e() == 1) menu.reload();
            // True is returned for any event code once p().m() holds, not only for code 1.
            return true;
        }
        return false;
    }
}
