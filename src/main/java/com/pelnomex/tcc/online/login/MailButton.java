/*
 * Reply button for a MailPanel: when p().m() holds it returns true, and on event code 1 it opens
 * the host's second dialog under the key "Mail" with the panel's sender id.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.MenuHost;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class MailButton extends NumberedButton
{
    final MailPanel panel;
    private final MenuHost menu;

    MailButton(MailPanel owner, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String text, MenuHost m)
    {
        super(0, 0, region, font, text);
        panel = owner;
        menu = m;
    }

    @Override
    public final boolean onPressed(a_2 event)
    {
        if (p().m()) {
            // panel.senderId is read at press time, so it is null until MailPanel.fillMessage has
            // run.
            if(event.e() == 1) menu.showDialog2("Mail", panel.senderId);
            return true;
        }
        return false;
    }
}
