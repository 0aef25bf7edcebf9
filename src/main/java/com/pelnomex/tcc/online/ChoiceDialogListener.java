package com.pelnomex.tcc.online;

import android.content.DialogInterface;

import com.app.ui.progress.Alignment;
import com.pelnomex.tcc.online.util.Texts;

final class ChoiceDialogListener implements DialogInterface.OnClickListener {

		final TomCuaCaActivity activity;

        
        ChoiceDialogListener(TomCuaCaActivity activity ) {
			this.activity = activity;
		}
        
        @Override
        public final void onClick(final DialogInterface dialog, final int which) {
            // Item 0 shows info for contactName at once. Item 1 runs the request for contactName
            // under a progress message. Any other index is ignored.
            switch (which) {
                case 0:
                    this.activity.playScene
                            .startTurn(activity.contactName);
                    break;
                case 1:
                        this.activity.getLoadingProgress()
                        .showWithTask(Alignment.END, Texts.progressMessage,
                                new ChoiceResultCallback(this));
                    break;
                default:
                    break;
            }
        }

    }
