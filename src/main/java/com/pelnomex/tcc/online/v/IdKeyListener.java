/*
 * Filters typed input so only the characters in ACCEPTED get through; NumberKeyListener drops
 * every other key.
 */
package com.pelnomex.tcc.online.v;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key filter for account names: latin letters, digits, '_' and '.'.
 */
public class IdKeyListener extends NumberKeyListener
{
	/**
	 * Only ASCII letters; spaces and letters with diacritics are rejected.
	 */
	private static final char[] ACCEPTED = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789_.".toCharArray();

	@Override
	protected char[] getAcceptedChars()
	{
		return ACCEPTED;
	}

	@Override
	public int getInputType()
	{
		// Asks for a normal text keyboard, not a numeric one.
		return InputType.TYPE_CLASS_TEXT;
	}
}
