/*
 * Holds one player's data in public fields set by the constructor; only name is private, behind
 * getName. Serializable lets it be written and read whole, and its Gender, Turn and Side fields
 * resolve back to their shared constants when read.
 */
package com.pelnomex.tcc.online.table;

import java.io.Serializable;

public final class PlayerInfo
        implements Serializable {
    public Gender gender;
    public Turn turn;
    public long balance;
    public Side side;
    public String address;
    public long bet;
    private String name;
    public long winnings;
    public int seat;

    public PlayerInfo(String name, String address, Gender gender, Turn turn,
            long balance, Side side, long bet, long winnings, int seat) {
        this.name = name;
        this.address = address;
        this.gender = gender;
        this.turn = turn;
        this.balance = balance;
        this.side = side;
        this.bet = bet;
        this.winnings = winnings;
        this.seat = seat;
    }

    public final String getName() {
        return name;
    }
}
