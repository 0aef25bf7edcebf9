package com.game.ui.messenger.type;

/**
 * What a MessengerBox shows: a friend/enemy request or notice (named after the server's
 * notification types), a kick vote, or a mail notice.
 */
public enum BoxType {
	ADD_FRIEND,
	DELETE_ENEMY,
	ACCEPT_ADD_FRIEND,
	DENY_ADD_FRIEND,
	DELETE_FRIEND,
	ADD_ENEMY,
	ACCEPT_DELETE_ENEMY,
	DENY_DELETE_ENEMY,
	KICK_REQUEST,
	MESSAGE
}
