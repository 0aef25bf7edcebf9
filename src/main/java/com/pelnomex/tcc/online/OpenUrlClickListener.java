package com.pelnomex.tcc.online;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pelnomex.tcc.online.util.StoreLinks;

/**
 * The update button of dialog 8 opens the store page kept in StoreLinks.storeUrl.
 */
final class OpenUrlClickListener implements DialogInterface.OnClickListener {
	final MainMenuActivity activity;

	OpenUrlClickListener(MainMenuActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(StoreLinks.storeUrl)));
	}
}
