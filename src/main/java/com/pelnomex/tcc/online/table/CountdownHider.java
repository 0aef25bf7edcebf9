/*
 * Calls a(false) on the seat's countdownLabel when the animation started in PlayerSeat.finishRound
 * reports through the two-argument a().
 */
package com.pelnomex.tcc.online.table;

final class CountdownHider implements org.anddev.andengine.d.a.g {
    final PlayerSeat seat;

    CountdownHider(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public final void a(Object pItem) {
    }

    @Override
    public final void a(org.anddev.andengine.h.a.e pSource, Object pItem) {
        seat.countdownLabel.a(false);
    }
}
