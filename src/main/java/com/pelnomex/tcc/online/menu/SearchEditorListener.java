package com.pelnomex.tcc.online.menu;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.pelnomex.tcc.online.table.PlayerSeat;

final class SearchEditorListener implements TextView.OnEditorActionListener {
	final PlayScene owner;
	
	SearchEditorListener(final PlayScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final boolean onEditorAction(final TextView aTextView, final int actionId, final KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEND) {
			// Only the Send action posts the text, and the text is read before the field is
			// cleared. The first entry of seats must be a PlayerSeat.
			owner.game.getRoomHandler().sendChatMessage(owner.inputField.getText().toString(), ((PlayerSeat) owner.seats.get(0)).getLabel(), owner.game);
			owner.inputField.setText("");
		}
		return false;
	}
}
