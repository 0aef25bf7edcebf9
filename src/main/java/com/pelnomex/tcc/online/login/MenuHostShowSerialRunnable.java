package com.pelnomex.tcc.online.login;

/**
 * Runs on the UI thread. It re-enables the serial field and sets it VISIBLE (0).
 */
final class MenuHostShowSerialRunnable
implements Runnable {
    final TopUpScene scene;

    @Override
    public final void run() {
        this.scene.serialField.setEnabled(true);
        this.scene.serialField.setVisibility(0);
    }

    MenuHostShowSerialRunnable(TopUpScene topUpScene) {
        this.scene = topUpScene;
    }
}
