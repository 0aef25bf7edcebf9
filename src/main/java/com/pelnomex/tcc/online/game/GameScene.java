/*
 * A sprite tied to one Level, chosen from nframe. Touches place bets through the room handler for
 * a guest seat, or flip the counter's flag for any other seat. addBet adds to a running total,
 * shows it, grows the bar in proportion and posts a ResultTask. highlight, settle and clearBet
 * manage clickCount, active and busy. The package-level helpers read these fields and also use
 * bar, comboLabel, timer and itemPool.
 */
package com.pelnomex.tcc.online.game;

import android.view.MotionEvent;

import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.effect.DamageTextPool;
import com.pelnomex.tcc.online.motion.Level;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Seat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.table.Turn;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.SoundCue;

import java.io.IOException;
import java.util.Timer;

import org.anddev.andengine.f.a.a_2;

public final class GameScene extends org.anddev.andengine.d.f.a implements org.anddev.andengine.d.d.e
{   

	/**
	 * Set by highlight and cleared by clearBet. ToggleListener checks it to choose between
	 * flipping d and its one-time reset.
	 */
	Boolean active = false;
	/**
	 * addBet raises the value passed to bar.g by each bet's share and caps it at barLength.
	 * ToggleListener resets it with g(0).
	 */
	org.anddev.andengine.d.f.d bar;
	private CounterDisplay counter;

	/**
	 * Touches do anything only after setBettingEnabled(true).
	 */
	private boolean enabled = false;
	/**
	 * Running total since the last clearBet, shown by the counter.
	 */
	private int score = 0;
	/**
	 * Counts highlight calls since the last settle or clearBet. settle shows the combo only above
	 * 1.
	 */
	private int clickCount = 0;
	org.anddev.andengine.d.g.a comboLabel;
	private org.anddev.andengine.d.f.d background;
	private org.anddev.andengine.d.f.a frame;

	private float barLength;

	DamageTextPool itemPool;
	/**
	 * Built with 0.1, true and a ToggleListener, then registered with the engine by the
	 * constructor.
	 */
	org.anddev.andengine.c.b.c.b pulseTimer;
	/**
	 * A new Timer is made by each settle that shows a combo; it stays null until then.
	 */
	Timer timer;
	private float maxValue;

	/**
	 * Lets ToggleListener run its reset once until clearBet clears the flag.
	 */
	boolean busy = false;
	
	private ActivityHost host;
	
	/**
	 * Stays null for an nframe outside 0 to 5, since the switch has no default.
	 */
	private Level mode;
	
	public GameScene(final float x, final float y, org.anddev.andengine.g.c.d.c texture, final org.anddev.andengine.g.c.d.b backgroundTexture, final org.anddev.andengine.g.c.d.c frameTexture, 
			final org.anddev.andengine.g.c.d.b barTexture, int nframe, org.anddev.andengine.g.b.a counterFont, org.anddev.andengine.g.b.a itemFont, ActivityHost gameHandler, org.anddev.andengine.g.c.d.b counterTexture)
	{
		super(x, y, texture);

		// The counter sits at minus a third of the texture's b and minus three quarters of its c.
		this.counter = new CounterDisplay(-counterTexture.b() / 3, -counterTexture.c() * 3 / 4, counterTexture, counterFont);
		// The counter starts with a(false); a touch from a non-guest seat flips it.
		this.counter.a(false);
		
		this.pulseTimer = new org.anddev.andengine.c.b.c.b(0.1f, true, new ToggleListener(this));

		// Score that fills the bar completely. Each addBet adds score/maxValue of barLength,
		// e.g. 2500 with a 200 bar adds 50.
		this.maxValue = 10000;

		this.barLength = barTexture.c();

		this.background = new org.anddev.andengine.d.f.d(0, 0, backgroundTexture);
		this.frame = new org.anddev.andengine.d.f.a(0, 0, frameTexture);
		// The same nframe also picks the Level below.
		this.frame.d(nframe);
		
		host = gameHandler;
		
		switch(nframe)
		{
		case 0:
			mode = Level.LEVEL_0;
			break;
		case 1:
			mode = Level.LEVEL_1;
			break;
		case 2:
			mode = Level.LEVEL_2;
			break;
		case 3:
			mode = Level.LEVEL_3;
			break;
		case 4:
			mode = Level.LEVEL_4;
			break;
		case 5:
			mode = Level.LEVEL_5;
			break;
		}
		
		// The bar starts at x = m_() minus barTexture.b(), y = 2, and with g(0).
		this.bar = new org.anddev.andengine.d.f.d(m_() - barTexture.b(), 2, barTexture);
		this.bar.g(0);

		itemPool = new DamageTextPool(counterFont, itemFont, "", gameHandler);

		this.a(frame);
		this.a(background);
		this.a(counter);
		this.a(bar);

		// Starts at d(1). ToggleListener flips between 0 and 1, and addBet sets 0 for a ONE turn.
		this.d(1);

		// Registering pulseTimer is what makes ToggleListener.a run.
		gameHandler.getEngine().a(pulseTimer);

		comboLabel = new org.anddev.andengine.d.g.a(0, 0, counterFont, "", 10);
		comboLabel.a(false);
		
		this.a(comboLabel);
		
	}

	/**
	 * Checks seat 0, the same seat the touch handler treats as the player, against its remaining
	 * amount.
	 */
	private boolean hasBalance(long value)
	{
		return (host.getGameClient().getItems().get(0).getRemaining() >= value);
	}
	
	public void settle() 
	{
		// With 0 or 1 highlights nothing happens, and clickCount is kept until clearBet.
		if (clickCount > 1) {
			comboLabel.e(1.0f);
			comboLabel.a(true);
			comboLabel.a("x " + this.clickCount);
			comboLabel.a(0,0,1);
			// The modifier gets 5f, the same centred value twice, then 50 and 0, with
			// AnimationEndListener to stop the timer.
			comboLabel.a(new org.anddev.andengine.d.a.i(5f,
					this.m_() / 2 - comboLabel.m_() / 2, this.m_() / 2
					- comboLabel.m_() / 2, 50, 0,
					new AnimationEndListener(this)));

			// ComboGrowTask reschedules itself on this timer every 50 ms until
			// AnimationEndListener cancels it.
			timer = new Timer();
			timer.schedule(new ComboGrowTask(this), 50);

			clickCount = 0;
		}
	}

	/**
	 * A MONEY sound that fails to load is only logged; the score is still applied.
	 */
	public synchronized void addBet(final long score, Seat pSeat) 
	{
		// The method is synchronized on the scene, so concurrent calls update the total, counter
		// and bar one at a time.
		this.score += score;
		
		try {
			host.playSound(SoundCue.MONEY);
		} catch (IOException e) {
			e.printStackTrace();
		}

		this.counter.setValue(this.score);

		// The seat advances by this call's amount, not by the total.
		pSeat.advance(score);

		if (pSeat.getTurn() == Turn.ONE)
		{
			this.d(0);
		}

		// lastScore holds only this call's score, not the total. maxValue is a float, so the
		// division below keeps fractions.
		this.lastScore = score;

		// For example, a bar at 40 with barLength 200 and a 1000 bet grows by 1000/10000*200 = 20,
		// to 60.
		this.bar.g(this.bar.j_() + (this.lastScore/this.maxValue * this.barLength));
		// The second coordinate becomes the scene's j_ minus the bar's new j_, so it tracks every
		// change in the bar's j_.
		this.bar.a(this.bar.r(),this.j_() - this.bar.j_());
		
		// Caps at barLength and repeats the placement with the capped value.
		if(this.bar.j_() >= this.barLength)
		{
			this.bar.g(this.barLength);
			this.bar.a(this.bar.r(),this.j_() - this.bar.j_());
		}

		// The float text is handed to the engine with this call's amount.
		host.getEngine().a(new ResultTask(this, score));
	}
	
	private long lastScore;

	@Override
	public boolean a(a_2 pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) 
	{
		// Only ACTION_DOWN events are handled.
		if(this.enabled && pSceneTouchEvent.e() == MotionEvent.ACTION_DOWN )
		{
			// Seat 0 is cast to PlayerSeat before the try, so another type there throws out of
			// this method.
			PlayerSeat pPlayerSeat = (PlayerSeat)host.getGameClient().getItems().get(0);
			
			if(pPlayerSeat.getSide() == Side.GUEST)
			{
				try
				{
					long val = pPlayerSeat.getRemaining();
					long coin = pPlayerSeat.getActiveSlotId();
					
					if(coin != 0 && this.hasBalance(coin))
					{
						// A coin must leave more than zero. With remaining 100 and coin 100,
						// hasBalance passes but 100-100 is not above 0, so nothing is sent and no
						// status is set.
						if(val - coin > 0)
						{
							host.getRoomHandler().placeBet(this.mode, coin);
						}
					}
					else if(coin == 0 && this.hasBalance(val) && val > 0)
					{
						// With no coin, the whole remaining amount is bet, then the four panels
						// slide in this order.
						host.getRoomHandler().placeBet(this.mode, val);
						
						host.slide(host.getGameClient().getStage(), 1, 0, 24);
						host.slide(host.getGameClient().sideBar, 1, 0, 24);
						host.slide(host.getGameClient().getHudBar(), 1, 0, 24);
						host.slide(host.getGameClient().getScoreLabel(), 1, 0, 24);
					}
					else
					{
						// Reached when a nonzero coin is not covered, or with no coin when val is
						// not positive or not covered.
						host.setStatus(Texts.getString(R.string.unsucces));
					}
				}
				catch (Exception ex)
				{
					// Any failure is only printed, and the touch still returns true.
					ex.printStackTrace();
				}
			}
			else
			{
				// Non-guest seats only flip the counter's a flag, reading its current state
				// through m().
				if(!this.counter.m())
				{
					this.counter.a(true);
				}
				else
				{
					this.counter.a(false);
				}
			}
		}
		return true;
	}

	/**
	 * Each call adds one to clickCount and sets active.
	 */
	public void highlight()
	{
		this.clickCount++;
		this.active = true;
	}

	public void setBettingEnabled(boolean enabled)
	{
		this.enabled = enabled;
	}

	/**
	 * Resets the round: total 0, counter shows 0, and busy and active are false, so ToggleListener
	 * does its reset again.
	 */
	public void clearBet()
	{
		this.score = 0;
		this.clickCount = 0;
		this.counter.setValue(0);
		busy = false;
		active = false;
	}
	
	public Level getLevel() {
		return this.mode;
	}

	/**
	 * True from highlight until clearBet.
	 */
	public Boolean hasBet() {
		return this.active;
	}
}
