/*
 * Three fixed instances, UP, DOWN and ZERO, holding 1, -1 and 0. The private constructor allows no
 * others.
 */
package com.pelnomex.tcc.online.effect;

public final class Direction {
	protected int value;
	private Direction(int pValue){
		value = pValue;
	}
	
	public static Direction UP = new Direction(1);
	public static Direction DOWN = new Direction(-1);
	public static Direction ZERO = new Direction(0);
}
