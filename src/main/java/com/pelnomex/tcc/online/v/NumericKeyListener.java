package com.pelnomex.tcc.online.v;

import android.text.InputType;
import android.text.method.NumberKeyListener;

/**
 * Key filter for phone numbers, card codes and amounts: digits only.
 */
public class NumericKeyListener extends NumberKeyListener
{
	private static final char[] ACCEPTED = "0123456789".toCharArray();

	@Override
	protected char[] getAcceptedChars()
	{
		return ACCEPTED;
	}

	@Override
	public int getInputType()
	{
		return InputType.TYPE_CLASS_NUMBER;
	}
}
