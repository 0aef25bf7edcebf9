/*
 * Checked exception with no message; SecureStore throws it when a stored value fails to decrypt or
 * fails its digest check.
 */
package com.game.security;

public final class IntegrityException extends Exception{

	public IntegrityException(){
		super();
	}
	
}
