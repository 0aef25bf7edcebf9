/*
 * Fixed set of Tier instances, each pairing a code with a level. The code is stored as the decimal
 * string of an int from 0 to 6. Codes do not follow declaration order, e.g. PLATINUM has code "1"
 * and level 10.
 */
package com.pelnomex.tcc.online.menu;

public final class Tier {
	protected String code;
	private int level;
	public static Tier BRONZE = new Tier(0,1);
	public static Tier SILVER = new Tier(2,12);
	public static Tier GOLD = new Tier(3,15);
	public static Tier PLATINUM = new Tier(1,10);
	public static Tier DIAMOND = new Tier(4,8);
	public static Tier MASTER = new Tier(5,10);
	public static Tier NONE = new Tier(6,0);
	public static boolean debugMode = false;
	
	private Tier(int pCode, int pLevel){
		code = String.valueOf(pCode);
		level = pLevel;
	}
	
	public String getCode(){
		return code;
	}
	
	public int getLevel(){
		return level;
	}
	

}
