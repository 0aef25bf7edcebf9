/*
 * Dialog that closes on any touch event that reaches it, whatever the action, and always reports
 * the event as handled.
 */
package com.pelnomex.tcc.online;

import android.app.Dialog;
import android.content.Context;
import android.view.MotionEvent;

final class DismissOnTouchDialog extends Dialog {
	   final PointerIdActivity activity;

	DismissOnTouchDialog(PointerIdActivity pointerIdActivity,
			Context context) {
		super(context);
		this.activity = pointerIdActivity;
	}

			@Override
			public boolean onTouchEvent(final MotionEvent event) {
				dismiss();
				return true;
			}
	}
