package com.pelnomex.tcc.online;

import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.util.Texts;

/**
 * Adds the typed name as a contact and reports the reply. The field is emptied after the request
 * whatever the outcome, so a rejected name must be typed again.
 */
final class AddEnemyCallback implements Task {
	final ConfirmNameListener owner;
	AddEnemyCallback(ConfirmNameListener owner) {
		this.owner = owner;
	}

    @Override
    public final void execute() {
        // If the name is not empty and does not start with a space
        if (owner.activity.enemyNameInput.getText().toString().length() != 0
        		&& !owner.activity.enemyNameInput.getText().toString()
        		.startsWith(" ")) {
        	
            // Only a leading space is refused; trailing spaces pass, so "abc " is sent as typed.
            String name = owner.activity.enemyNameInput.getText().toString();
            // Attempt to add the contact
            String result = ContactService
            		.addContact(
            				 name, false);
            // Clear the name input field
            owner.activity.enemyNameInput.setText("");

            // If it was successful
            if (result.equals("Success")) {
                // Uses the name read before the field was cleared.
                owner.activity.setStatus(Texts.addedPrefix + " "
                        + name
                        + Texts.addedSuffix);

                // The list is refreshed only after "Success".
                owner.activity.playScene.refreshAnswers();
            // Otherwise if the input was wrong
            } else if (result.equals("Wrong")) {
            	owner.activity.setStatus(Texts.addRejected);
            } else {
                // Inform the user that the addition was unsuccessful
            	owner.activity.setStatus(Texts.requestFailed);
            }
        } else {
        	owner.activity.setStatus(owner.activity
        			.getString(R.string.wrongNameForm));
        }
    }

}
