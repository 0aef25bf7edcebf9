/*
 * Pool of DamageText objects that all share one font pair and one initial text. Each new object
 * comes from obtain at 0,0, with a 10-character limit and isOpp false. Returning an object through
 * a(Object) does not touch it right away: it queues a ShowTextTask on the host's engine, which
 * makes its calls on the object later.
 */
package com.pelnomex.tcc.online.effect;

import com.pelnomex.tcc.online.ActivityHost;

public final class DamageTextPool extends org.anddev.andengine.h.b.a {
	private org.anddev.andengine.g.b.a normalFont, outlineFont;
	private String text;
	private int maxCharacterCount;
	private ActivityHost listener;
	
	public DamageTextPool(org.anddev.andengine.g.b.a normalFont, org.anddev.andengine.g.b.a outlineFont, String string, ActivityHost lst){
		this.normalFont = normalFont;
		this.outlineFont = outlineFont;
		this.text = string;
		listener = lst;
		maxCharacterCount = 10;
	}
	
	public DamageText obtain(){
		DamageText obj = new DamageText(0, 0, normalFont, outlineFont, text, maxCharacterCount, false);
		return obj;
	}
	
	@Override
	public void a(final Object obj){
		// Anything other than a DamageText throws ClassCastException here.
		final DamageText text = (DamageText) obj;
		listener.getEngine().a(new ShowTextTask(this, text));
	}

	@Override
	public Object b() {
		return this.obtain();
	}

	@Override
	protected void b(Object obj) {
		((DamageText) obj).b_();
	}
	


}
