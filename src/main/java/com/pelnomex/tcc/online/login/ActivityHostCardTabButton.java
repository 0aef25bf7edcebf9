/*
 * Card tab for a TopUpScene hosted by an ActivityHost. An event with code 1 puts the scene into
 * mode 1, the card entry state. resetTopUpState later reverses each a() flag it sets.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class ActivityHostCardTabButton
extends NumberedButton {
    final TopUpScene scene;

    @Override
    public final boolean onPressed(a_2 event) {
        int n = 0;
        // Both m() checks must pass for the press to be consumed. After that, any event code
        // returns true, but only code 1 changes state.
        if (this.scene.m() && this.m()) {
            if (event.e() == 1) {
                this.scene.historyTable.a(false);
                this.scene.smsTab.a(false);
                this.a(false);
                this.scene.mode = 1;
                this.scene.setControlsVisibility(0);
                this.scene.confirmButton.a(true);
                // Loops to denominationLabels.length, which the scene constructor fixes at 3, and
                // uses the same index into denominationItems.
                for (int i = 0; i < this.scene.denominationLabels.length; ++i) {
                    this.scene.denominationLabels[i].a(true);
                    this.scene.denominationItems[i].a(true);
                }
            }
            n = 1;
        }
        return n != 0;
    }

    ActivityHostCardTabButton(TopUpScene topUpScene, float x, float y, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String string) {
        super(x, y, region, font, string);
        this.scene = topUpScene;
    }
}
