package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

/**
 * Tab used with a MenuHost. On event code 1 it switches the scene to mode 2 and enables the three
 * SMS buttons. Whenever both m() checks pass it returns true, even for other codes.
 */
final class MenuHostSmsTabButton
extends NumberedButton {
    final TopUpScene scene;

    @Override
    public final boolean onPressed(a_2 event) {
        int n = 0;
        if (this.scene.m() && this.m()) {
            if (event.e() == 1) {
                this.scene.historyTable.a(false);
                this.scene.cardTab.a(false);
                this.a(false);
                this.scene.mode = 2;
                for (int i = 0; i < this.scene.smsButtons.length; ++i) {
                    this.scene.smsButtons[i].a(true);
                }
            }
            n = 1;
        }
        return n != 0;
    }

    MenuHostSmsTabButton(TopUpScene topUpScene, float y, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String string) {
        super(20.0f, y, region, font, string);
        this.scene = topUpScene;
    }
}
