/*
 * Opens the platform's SMS compose screen addressed to a number, with the body prefilled, and
 * reports whether the activity could be started.
 */
package com.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class SmsSender {

    private SmsListener listener;

    public final static boolean send(Context context, String sogo, String sms) {
    	boolean ok = false;
        try {
            Uri smsUri = Uri.parse("smsto:" + sogo);
            Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
            intent.putExtra("sms_body", sms);
            // setType clears the data set by the constructor, so setData must follow it to restore
            // the smsto URI.
            intent.setType("vnd.android-dir/mms-sms");
            intent.setData(smsUri);
            // NEW_TASK lets a Context that is not an Activity start the screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ok = true;
        } catch (Exception e) {
        	
        }
        // True means only that the screen was launched, not that a message was sent.
        return ok;
    }

    public final void setListener(SmsListener listener) {
        this.listener = listener;
    }
}
