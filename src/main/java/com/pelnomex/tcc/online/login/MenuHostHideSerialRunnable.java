package com.pelnomex.tcc.online.login;

/**
 * Runs on the UI thread. It disables the serial field and makes it INVISIBLE (4), so the field
 * keeps its layout space.
 */
final class MenuHostHideSerialRunnable
implements Runnable {
    final TopUpScene scene;

    @Override
    public final void run() {
        this.scene.serialField.setEnabled(false);
        this.scene.serialField.setVisibility(4);
    }

    MenuHostHideSerialRunnable(TopUpScene topUpScene) {
        this.scene = topUpScene;
    }
}
