package com.pelnomex.tcc.online.login;

import com.app.util.UrlTemplate;
import com.pelnomex.tcc.online.ServerConnection;
import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

/**
 * On event code 1 it pauses the host's player or game client, then sends through the scene's
 * SmsSender. The address comes from UrlTemplate.fill("6") and the body is "IMD TCC " plus the
 * username. ServerConnection.currentClient must be set.
 */
final class Card10kButton
extends NumberedButton {
    final TopUpScene scene;

    @Override
    public final boolean onPressed(a_2 event) {
        boolean handled = true;
        if (!this.m()) {
            handled = false;
        } else if (event.e() == 1) {
            if (this.scene.onlineScreen != null) {
                this.scene.onlineScreen.getPlayer().pause();
                this.scene.toaster.send(this.scene.onlineScreen.getBaseContext(), UrlTemplate.fill("6"), "IMD TCC " + ServerConnection.currentClient.getSessionId());
            } else {
                this.scene.mainScreen.getGameClient().pause();
                this.scene.toaster.send(this.scene.mainScreen.getContext(), UrlTemplate.fill("6"), "IMD TCC " + ServerConnection.currentClient.getSessionId());
            }
        }
        return handled;
    }

    Card10kButton(TopUpScene topUpScene, float y, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String string) {
        super(30.0f, y, region, font, string);
        this.scene = topUpScene;
    }
}
