/*
 * Builds one player's seat: a title bar, a name label colored by mode, a money text, a HOST
 * indicator and a countdown text, all children of this entity. remaining holds the player's amount
 * and elapsed adds up each advance delta. finishRound shows realTime - remaining - elapsed on
 * countdownLabel, resets elapsed, sets remaining to realTime and animates the label until
 * CountdownHider calls a(false) on it. A press sets pressed, which a PressResetTask clears 100 ms
 * later, and a release while pressed and scrolling opens the player panel through showResult.
 */
package com.pelnomex.tcc.online.table;

import android.view.MotionEvent;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.game.ToggleButton;
import com.pelnomex.tcc.online.effect.DamageText;
import com.pelnomex.tcc.online.scroll.ScrollPanel;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util2.UiUtil;

import java.io.Serializable;
import java.util.Timer;

import org.anddev.andengine.f.a.a_2;

public final class PlayerSeat extends org.anddev.andengine.d.f.a implements Seat,
        Serializable, Cloneable, org.anddev.andengine.d.d.e {

    private DamageText moneyLabel;
    DamageText countdownLabel;

    private Gender gender;
    private Turn turn;
    /**
     * The player's current amount; setRemaining also writes it into moneyLabel with thousands
     * separators.
     */
    private long remaining;
    /**
     * Sum of advance deltas since the last finishRound, which subtracts it from the shown change
     * and resets it to 0.
     */
    private long elapsed = 0L;
    private Boolean finished = Boolean.valueOf(false);
    /**
     * The last y passed to the a(float, float) override, before the title-bar shift is added.
     */
    private float offsetY;
    private String name;
    private Side side;
    private org.anddev.andengine.d.f.a titleBar;
    private org.anddev.andengine.d.g.a label;
    private org.anddev.andengine.d.f.d indicator;
    private ActivityHost activityHost;
    private boolean armed = false;
    /**
     * Package-visible so that PressResetTask can clear it 100 ms after a press.
     */
    boolean pressed = false;
    private Timer timeoutTimer;
    /**
     * getActiveSlotId searches this array for the first entry whose P() is 1.
     */
    private ToggleButton[] players;
    /**
     * Mode 1 and mode 2 pick the label color in the constructor; setLabelText keeps the current
     * color only for mode 1 and sets a(0, 0, 0) for any other value.
     */
    private int colorMode;
    private Account session;
    /**
     * limitA and limitB come from betTime and pauseTime and are only passed on to showResult.
     */
    private long limitA = 0L;
    private long limitB = 0L;

    /**
     * id is stored as name and returned by getName. The name argument is shown in the label and
     * passed to session.setName.
     */
    public PlayerSeat(String id, org.anddev.andengine.g.c.d.c layer, org.anddev.andengine.g.c.d.c wall,
                      org.anddev.andengine.g.b.a font, org.anddev.andengine.g.b.a dropFont,
                      Turn initialTurn, Gender profile,
                      String name, long chips, Side initialSide,
                      org.anddev.andengine.g.c.d.b indicatorTex, org.anddev.andengine.g.b.a dropMoneyFont,
                      long betTime, long pauseTime, int mode,
                      ToggleButton[] players, ActivityHost host) {
        super(0.0F, 0.0F, layer);
        this.activityHost = host;
        this.limitA = betTime;
        this.limitB = pauseTime;
        this.colorMode = mode;
        session = new Account();
        session.setMoney(chips);
        session.setName(name);
        session.setUserId(id);
        session.setGender(profile);

        this.players = players;

        offsetY = 0.0F;

        this.name = id;
        side = initialSide;

        // The x is half the difference of the two b() values; for example, layer.b() 120 and
        // wall.b() 100 give 10.
        titleBar = new org.anddev.andengine.d.f.a(layer.b() / 2 - wall.b() / 2,
                -(wall.c() / 3), wall);

        label = new org.anddev.andengine.d.g.a(10.0F, titleBar.j_() / 3.0F, font, name, 30);

        if (mode == 1) {
            label.a(0, 0, 1);
        } else if (mode == 2) {
            label.a(1, 0, 0);
        } else {
            label.a(0, 0, 0);
        }

        moneyLabel = new DamageText(10.0F, titleBar.j_() / 3.0F + 20.0F,
                dropFont, font, UiUtil.addThousandsSeparators(String.valueOf(chips)), 30, true);

        // Centers on this seat's m_() and keeps h_() as the y; for example, m_() 120 and a label
        // m_() of 60 give x 30.
        label.a(m_() / 2.0F - label.m_() / 2.0F, label.h_());

        moneyLabel.a(m_() / 2.0F - moneyLabel.m_() / 2.0F,
                moneyLabel.h_());

        remaining = chips;

        turn = initialTurn;

        gender = profile;

        if (profile == Gender.FEMALE) {
            titleBar.d(1);
        }

        indicator = new org.anddev.andengine.d.f.d(layer.b(),
                -indicatorTex.c(), indicatorTex);

        a(indicator);

        indicator.a(false);

        // Only HOST calls indicator.a(true); setSide applies the same rule later.
        if (initialSide == Side.HOST) {
            indicator.a(true);
        }

        a(label);

        a(moneyLabel);

        moneyLabel.a(0.0F, 0.0F, 0.0F);

        a(titleBar);

        countdownLabel = new DamageText(0.0F, j_() / 4.0F, dropMoneyFont,
                dropMoneyFont, "", 15, false);

        // countdownLabel starts with a(false); only finishRound and CountdownHider change it after
        // that.
        countdownLabel.a(false);

        a(countdownLabel);
    }

    public final Gender getGender() {
        return gender;
    }

    @Override
    public final void a(float pX, float pY) {
        // The stored offset is pY, but the entity is placed two thirds of the title bar's j_()
        // lower. For example, j_() 60 and pY 100 place it at 140, and h_() subtracts the same 40
        // again.
        super.a(pX, titleBar.j_() / 3.0F * 2.0F + pY);

        offsetY = pY;
    }

    @Override
    public final void advance(long delta) {
        // Both values change by delta; for example, remaining 1000 and elapsed 0 with delta 200
        // become 800 and 200.
        setRemaining(remaining - delta);
        elapsed += delta;
    }

    public final void setGender(Gender newProfile) {
        gender = newProfile;
        if (newProfile == Gender.FEMALE) {
            titleBar.d(1);
        } else {
            titleBar.d(0);
        }
    }

    public final void setSide(Side newSide) {
        if (newSide == Side.HOST) {
            indicator.a(true);
        } else {
            indicator.a(false);
        }

        side = newSide;
    }

    public final void setFinished(Boolean value) {
        finished = value;
    }

    public final void setName(String newName) {
        name = newName;
    }

    @Override
    public final boolean a(a_2 e, float localX,
            float localY) {
        boolean result = true;

        // The press path needs m() to be true, and it is the only path that returns true.
        if ((e.e() == MotionEvent.ACTION_DOWN) && (m())) {
            pressed = true;
            // The last press's timer is stopped, its thread with it, before a new one is made.
            if (timeoutTimer != null) {
                timeoutTimer.cancel();
            }
            timeoutTimer = new Timer();

            // pressed is cleared 100 ms later, so only a release inside that window can open the
            // panel.
            timeoutTimer.schedule(new PressResetTask(this), 100L);

            ScrollPanel scrollPanel = activityHost.getGameClient()
                    .getHudBar();

            r();

            h_();

            scrollPanel.onTouchDown(e);
        } else {
            // A release also needs isScrolling to be true and a player panel that is not null; the
            // panel then gets the label text, remaining, gender, both limits and colorMode.
            if ((e.e() == MotionEvent.ACTION_UP)
                    && (m())
                    && (pressed == true)
                    && (activityHost.getGameClient().getHudBar()
                            .isScrolling())
                    && (activityHost.getGameClient().getPlayerPanel() != null)) {
                activityHost
                        .getGameClient()
                        .getPlayerPanel()
                        .showResult(label.b(), remaining, gender, limitA, limitB, colorMode);
                activityHost.getGameClient().getPlayerPanel().a(true);

                activityHost.getGameClient().getTimerBar().a(true);

                pressed = false;
            }
            // Every path except a press returns false, even when the panel opens.
            result = false;
        }
        return result;
    }

    public final String getName() {
        return name;
    }

    public final void finishRound(long realTime) {
        finished = Boolean.valueOf(true);

        if (side == Side.HOST) {
            System.out.println(realTime + "SH" + remaining);
        }
        // Shows the change for the round; for example, realTime 1500, remaining 1000 and elapsed
        // 200 show 300.
        countdownLabel
                .a(String.valueOf(realTime - remaining - elapsed));

        // elapsed is reset, so the next round starts counting from zero.
        elapsed = 0;

        countdownLabel.a(true);
        countdownLabel.resetPosition();

        remaining = realTime;
        setRemaining(realTime);
        moneyLabel.a(0.0F, 0.0F, 0.0F);

        // When the animation ends, CountdownHider calls a(false) on countdownLabel.
        countdownLabel
                .animateFloat(new CountdownHider(this));
    }

    public final void setLabelText(String value) {
        label.a(value);

        if (colorMode != 1)
            label.a(0, 0, 0);
        label.a(m_() / 2.0F - label.m_() / 2.0F, label.h_());
    }

    public final void setRemaining(long realTime) {
        // Any long is accepted, including negative values left by advance.
        remaining = realTime;
        moneyLabel.a(UiUtil.addThousandsSeparators(String.valueOf(realTime)));
        moneyLabel.a(m_() / 2.0F - moneyLabel.m_() / 2.0F,
                moneyLabel.h_());
        moneyLabel.a(0.0F, 0.0F, 0.0F);
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public final void setElapsed(long time) {
        elapsed = time;
    }

    public final Boolean getFinished() {
        return finished;
    }

    @Override
    public final String getLabel() {
        return label.b();
    }

    public final long getRemaining() {
        return remaining;
    }

    @Override
    public final Turn getTurn() {
        return turn;
    }

    @Override
    public final float h_() {
        // Moves the reported y up by two thirds of the title bar's j_(), which undoes the shift
        // added in a(float, float).
        return super.h_() - titleBar.j_()
                / 3.0F * 2.0F;
    }

    @Override
    public final float j_() {
        // Adds the same two thirds of the title bar's j_() to E.
        return E + titleBar.j_()
                / 3.0F * 2.0F;
    }

    public final Side getSide() {
        return side;
    }

    public final long getActiveSlotId() {
        long result = 0L;
        // Returns the getValue of the first player whose P() is 1, or 0 when no player matches.
        for (int i = 0; i < players.length; i++) {
            if (players[i].P() == 1) {
                result = players[i].getValue();
                break;
            }
        }
        return result;
    }

    public final long getElapsed() {
        return elapsed;
    }
}
