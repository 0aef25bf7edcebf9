/*
 * Text entity that keeps a second text, built from the outline font, in step with itself: each
 * text update and each three-value a call goes to both. When isOpp is false, a numeric text gets a
 * "+" prefix if it is zero or above, and b() strips that prefix again. When isOpp is true, the
 * text is shown unchanged. The constructor coordinates are stored so that resetPosition and
 * animateFloat can work from them later.
 */
package com.pelnomex.tcc.online.effect;

import org.anddev.andengine.d.a.g;
import org.anddev.andengine.d.a.i;

public final class DamageText extends org.anddev.andengine.d.g.a {
	private org.anddev.andengine.d.g.a shadow;
	private Direction direction = Direction.ZERO;
	private float startX, startY;
	private boolean flagged = false;
	private Boolean negative;
	
	int offset = 0;
	public DamageText(float pX, float pY, org.anddev.andengine.g.b.a mFont, org.anddev.andengine.g.b.a mOutlineFont,
                      String pText, int pMaxCharacterCount, Boolean isOpp) {
		super(pX, pY, mFont, pText, pMaxCharacterCount);
		// the shadow is attached as a child, so its position is relative to this text
		if(!isOpp)
			shadow = new org.anddev.andengine.d.g.a(2.0F, 2.0F, mOutlineFont, pText, pMaxCharacterCount);
		else
			shadow = new org.anddev.andengine.d.g.a(0.0F, 0.0F, mOutlineFont, pText, pMaxCharacterCount);
		this.negative = isOpp;
		this.a(shadow);
		startX = pX;
		startY = pY;
	}
	
	@Override
	public void a(float pRed, float pGreen, float pBlue){
		shadow.a(pRed, pGreen, pBlue);
		super.a(pRed, pGreen, pBlue);
	}
	
	
	@Override
	public void a(String text){
		
		if(!negative){
		// text must parse as an int, or Integer.valueOf throws NumberFormatException. Zero counts
		// as non-negative, so "0" becomes "+0".
		if(Integer.valueOf(text) < 0){
			super.a(text);
			shadow.a(text);
			shadow.a(0.0F, 0.0F, 1.0F);
		}else{
			super.a("+" + text);
			shadow.a("+" + text);
			shadow.a(1.0F, 0.0F, 0.0F);
		}
		}else{
			super.a(text);
			shadow.a(text);	
		}
		this.e(1.0F);
		
	}
	
	public void animateFloat(g obj){
		// The i gets 5.0F, the current r() value twice, startY, and 50 less than startY (startY
		// 300 gives 250), with obj passed last.
		a(new i(5.0F, this.r(), this.r(), startY, startY - 50, obj));
	}
	
	@Override
	public String b(){
		// The shadow's text decides, so with "+7" shown this returns "7" and with "-3" it returns
		// "-3".
		if(shadow.b().substring(0, 1).equals("+"))
		return super.b().substring(1);
		else
		return super.b();
	}
	
	public void resetPosition(){
		// Uses the coordinates given to the constructor, not the current ones.
		this.a(startX, startY);
	}

}
