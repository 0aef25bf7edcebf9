/*
 * Menu button that passes its label text to ModeMenuScene.onButtonClicked, and is the button type
 * used by the MenuHost overload of addButtons. Touches count as handled while p().m() holds, but
 * only an event whose e() is 1 fires the callback.
 */
package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.countdown.NumberedButton;

import org.anddev.andengine.f.a.a_2;

final class MenuHostModeButton extends NumberedButton {
    final ModeMenuScene scene;

    MenuHostModeButton(ModeMenuScene tModeMenuScene, org.anddev.andengine.g.c.d.b bitmapTextureAtlas, org.anddev.andengine.g.b.a letterFont, String text) {
        super(0, 0, bitmapTextureAtlas, letterFont, text);
        this.scene = tModeMenuScene;
    }

    @Override
    public final boolean onPressed(a_2 touchEvent) {
        boolean wasHandled = false;

        if (p().m()) {
            wasHandled = true;

            if (touchEvent.e() == 1) {
            	String text = label.b();
                this.scene.onButtonClicked(text);
            }
        }

        return wasHandled;
    }
}
