package com.pelnomex.tcc.online.login;

import com.pelnomex.tcc.online.countdown.NumberedButton;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.telco.CardProvider;

import org.anddev.andengine.f.a.a_2;

/**
 * Confirm button for the ActivityHost layout. On event code 1 it reads the operator, serial and
 * pin and sends them with the provider code. The press is consumed only if the parent,
 * grandparent and button all pass m().
 */
final class ActivityHostConfirmButton
extends NumberedButton {
    final TopUpScene scene;

    @Override
    public final boolean onPressed(a_2 event) {
        boolean handled = true;
        if (!(this.p().m() && this.p().p().m() && this.m())) {
            handled = false;
        } else if (event.e() == 1) {
            CardProvider cardProvider = CardProvider.fromName(this.scene.operatorSpinner.getSelectedItem().toString());
            String serial = this.scene.serialField.getText().toString();
            String pin = this.scene.pinField.getText().toString();
            // CardProvider.isAvailable() is always called before the charge request is sent.
            CardProvider.isAvailable();
            if (this.scene.onlineScreen != null) {
                RoomEventHandler.chargeByCardWithSink(serial, pin, cardProvider.getCode(), this.scene.onlineScreen);
            } else {
                RoomEventHandler.chargeByCardWithView(serial, pin, cardProvider.getCode(), this.scene.mainScreen);
            }
        }
        return handled;
    }

    ActivityHostConfirmButton(TopUpScene topUpScene, org.anddev.andengine.g.c.d.b region, org.anddev.andengine.g.b.a font, String string) {
        super(0.0f, 0.0f, region, font, string);
        this.scene = topUpScene;
    }
}
