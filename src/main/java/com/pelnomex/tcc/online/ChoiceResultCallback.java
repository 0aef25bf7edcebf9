package com.pelnomex.tcc.online;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.util.Texts;

final class ChoiceResultCallback implements Task {
            final ChoiceDialogListener owner;

            
            ChoiceResultCallback(ChoiceDialogListener owner) {
				this.owner = owner;
			}

            @Override
            public final void execute() {
                // contactType decides the messages. On success only type 1 counts as a transfer,
                // and on "Wrong" only type 0 counts as a delete. Any other reply is a generic
                // failure.
                String result = ContactService
                        .deleteContact(owner.activity.contactName,
                        		owner.activity.contactType);                
                if (result.equals("Success")) {
                    if ( owner.activity.contactType == 1 ) {
                    	owner.activity.setStatus(Texts.transferSucceeded);
                    	// contactId is applied only after a successful reply for type 1.
                    	owner.activity.playScene.removeContactAt(
                    			 owner.activity.contactId);
                    	
                    } else {
                    	owner.activity.setStatus(Texts.deleteSucceeded);
                    }
                } else if (result.equals("Wrong")) {
                    if (  owner.activity.contactType == 0 ) {
                    	owner.activity.setStatus(Texts.deleteRejected);
                    } else {
                    	owner.activity.setStatus(Texts.transferRejected);
                    }
                } else {
                    owner.activity.setStatus(Texts.requestFailed);
                }
            }
        }
