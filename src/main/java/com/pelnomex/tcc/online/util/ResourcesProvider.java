package com.pelnomex.tcc.online.util;

import android.content.res.Resources;

/**
 * Cung cap Android resources
 */
public interface ResourcesProvider {
	/**
	 * Matches Activity's getResources, so an Activity can implement this directly.
	 */
	public Resources getResources();
}
