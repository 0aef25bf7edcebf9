/*
 * Three distinct marker instances with no state, told apart only by identity.
 */
package com.pelnomex.tcc.online.lobby;

public final class ScreenState {
	
	public static final ScreenState ALPHA = new ScreenState();
	public static final ScreenState BETA = new ScreenState();
	public static final ScreenState GAMMA = new ScreenState();
}
