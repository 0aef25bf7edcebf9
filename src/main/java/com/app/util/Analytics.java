/*
 * Keeps one lazily created SecureStore per process; getTracker returns null until init runs, and
 * init ignores later calls.
 */
package com.app.util;

import android.content.Context;

import com.game.security.SecureStore;

public final class Analytics {

    private static SecureStore instance = null;

    public static SecureStore getTracker() {
        return instance;
    }

    public static void init(Context context) {
        if (instance == null) instance = new SecureStore(context, "com.imd.gof", "vendor.example");
    }

}
