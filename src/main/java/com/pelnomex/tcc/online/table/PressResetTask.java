/*
 * Timer task that clears a seat's pressed flag; PlayerSeat schedules it 100 ms after each press.
 */
package com.pelnomex.tcc.online.table;

import java.util.TimerTask;

final class PressResetTask extends TimerTask {
    final PlayerSeat seat;

    PressResetTask(PlayerSeat seat) {
        this.seat = seat;
    }

    @Override
    public final void run() {
        seat.pressed = false;
    }
}
