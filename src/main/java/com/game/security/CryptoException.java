/*
 * Checked exception that can be built with or without a message.
 */
package com.game.security;

public final class CryptoException extends Exception{
	
	public CryptoException(){
		super();
	}
	
	public CryptoException(String message){
		super(message);
	}
}
