/*
 * Exposes one eagerly created shared instance and holds no other state.
 */
package com.pelnomex.tcc.online.util;

public final class SingletonHolder {

	public static final SingletonHolder instance = new SingletonHolder();

}
