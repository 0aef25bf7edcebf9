/*
 * Reads the line-one phone number from the TelephonyManager of the given Context.
 */
package com.app.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class PhoneInfo {

    private Context context;

    public PhoneInfo(Context context) {
        this.context = context;
    }

    public final String getPhoneNumber() {
        TelephonyManager tMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null number is returned as an empty string.
        return tMgr.getLine1Number() != null ? tMgr.getLine1Number() : "";
    }
}
