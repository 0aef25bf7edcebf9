/*
 * Static state shared across the package: the current client socket and the connecting flag.
 * LoginCallback and ConfirmDisconnectListener both write them.
 */
package com.pelnomex.tcc.online;

import com.pelnomex.tcc.online.net.ClientSocket;

public final class ServerConnection {
	
	// ===========================================================
	// Fields
	// ===========================================================
	
	public static boolean connecting = false;
	/** The current client connection */
	public static ClientSocket currentClient;
	

}
