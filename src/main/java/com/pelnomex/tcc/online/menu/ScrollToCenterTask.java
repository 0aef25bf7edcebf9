/*
 * Runnable that updates PlayScene's counter and crate; x is crate.m_()/2 minus counter.m_()/2, so
 * 200 and 50 give 75.
 */
package com.pelnomex.tcc.online.menu;

final class ScrollToCenterTask implements Runnable {
	final PlayScene owner;
	
	ScrollToCenterTask(final PlayScene owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.counter.B();
		owner.counter.a(owner.crate.m_()/2 - owner.counter.m_()/2, 0f);
		owner.crate.a(owner.counter);
	}

}
