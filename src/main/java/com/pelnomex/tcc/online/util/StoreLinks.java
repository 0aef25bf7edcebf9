package com.pelnomex.tcc.online.util;

/**
 * Chung ta lay duoc duong dan link den Google Play
 */
public final class StoreLinks {
	
	/**
	 * Duong dan URL
	 */
	public static String storeUrl = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
}
