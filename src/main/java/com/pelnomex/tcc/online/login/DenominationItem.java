/*
 * Labelled row item of the top-up card form. Row index 1 sits beside the serial field, so an event
 * with code 0 on that row while the field is disabled shows the noseri text through whichever host
 * the scene holds.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.v.TextLabel;

import org.anddev.andengine.f.a.a_2;

final class DenominationItem
extends TextLabel {
    /**
     * Row number 0, 1 or 2, set by createDenominationItems. It matches the input view index, so 1
     * is the serial row.
     */
    private final int index;
    final TopUpScene scene;

    @Override
    public final boolean a(a_2 event, float f, float f2) {
        boolean handled = true;
        // Only a failing m() returns false. Every other event, including the noseri case, is
        // reported as handled.
        if (!this.m()) {
            handled = false;
        } else if (event.e() == 0 && this.index == 1 && !this.scene.serialField.isEnabled()) {
            // second row is disabled for providers that take no serial
            if (this.scene.onlineScreen != null) {
                // onlineScreen is the MenuHost, so this path reads the text through getString2,
                // while the ActivityHost path uses Texts.getString.
                this.scene.onlineScreen.showText(this.scene.onlineScreen.getString2(R.string.noseri));
            } else {
                this.scene.mainScreen.setStatus(Texts.getString(R.string.noseri));
            }
        }
        return handled;
    }

    DenominationItem(TopUpScene topUpScene, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String string, int n) {
        super(region, font, string);
        this.scene = topUpScene;
        this.index = n;
    }
}
