package com.pelnomex.tcc.online;

import com.app.ui.progress.a;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.util.Texts;

final class ChoiceResultCallback implements a {
            final ChoiceDialogListener owner;

            
            ChoiceResultCallback(ChoiceDialogListener owner) {
				this.owner = owner;
			}

            @Override
            public final void a() {
                // transferType decides the messages. On success only type 1 counts as a transfer,
                // and on "Wrong" only type 0 counts as a delete. Any other reply is a generic
                // failure.
                String result = ContactService
                        .deleteContact(owner.activity.targetName,
                        		owner.activity.transferType);                
                if (result.equals("Success")) {
                    if ( owner.activity.transferType == 1 ) {
                    	owner.activity.showMessage(Texts.transferSucceeded);
                    	// transferAmount is applied only after a successful reply for type 1.
                    	owner.activity.controller.applyTransfer(
                    			 owner.activity.transferAmount);
                    	
                    } else {
                    	owner.activity.showMessage(Texts.deleteSucceeded);
                    }
                } else if (result.equals("Wrong")) {
                    if (  owner.activity.transferType == 0 ) {
                    	owner.activity.showMessage(Texts.deleteRejected);
                    } else {
                    	owner.activity.showMessage(Texts.transferRejected);
                    }
                } else {
                    owner.activity.showMessage(Texts.requestFailed);
                }
            }
        }
