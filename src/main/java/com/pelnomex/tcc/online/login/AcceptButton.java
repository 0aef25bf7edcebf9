package com.pelnomex.tcc.online.login;

import com.game.ui.messenger.button.ConfirmListener;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

/**
 * action.onConfirm() runs only when the owner's m() holds and e() is 1. While m() holds, every event
 * counts as handled.
 */
final class AcceptButton extends NumberedButton {
    private final ConfirmListener action;
    final TransferDialog owner;

    AcceptButton(TransferDialog tParent, org.anddev.andengine.g.c.d.b pTextureRegion, org.anddev.andengine.g.b.a pFont, String pTitle, ConfirmListener action) {
        super(0.0f, 0.0f, pTextureRegion, pFont, pTitle);
        this.owner = tParent;
        this.action = action;
    }

    @Override
    public final boolean onPressed(a_2 pTouchEvent) {
        boolean processed = false;
        if (this.owner.m()) {
            processed = true;
            if (pTouchEvent.e() == 1) {
                this.action.onConfirm();
            }
        }
        return processed;
    }
}
