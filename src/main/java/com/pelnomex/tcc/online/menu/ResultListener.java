/*
 * Callback that receives a title and a boolean result.
 */
package com.pelnomex.tcc.online.menu;

public interface ResultListener {
	public void onResult(String title, boolean result);
}
