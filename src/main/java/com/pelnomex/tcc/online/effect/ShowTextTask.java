/*
 * Runnable that, when run, makes five calls in a fixed order on the one DamageText it was given,
 * passing false to its a(boolean).
 */
package com.pelnomex.tcc.online.effect;

final class ShowTextTask implements Runnable {

	final DamageTextPool owner;

	private final DamageText item;

	ShowTextTask(DamageTextPool pool, DamageText text) {
		super();
		this.owner = pool;
		this.item = text;
	}

	@Override
	public final void run() {
		item.c_();
		item.E();
		item.D();
		item.a(false);
		item.B();


	}

}
