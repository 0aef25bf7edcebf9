/*
 * Runs a three-dice shaking game on a fixed 720x480 landscape scene. onLoadResources loads the
 * textures, the sounds and a map of 70x70 card regions, and onLoadScene uses those regions to lay
 * out the table, plate, six bet frames, six picture tiles, the dice and the bowl. The sensor
 * callback a(...) measures how fast the summed acceleration changes; a hard enough shake while the
 * bowl sits at its home x starts the bowl shake, sets shakeTriggered and hands the previous
 * round's markers to detach tasks. rollDice then uses up that flag: it draws three faces 0..5,
 * marks the matching slots and adds pair or triple effects. centerX and centerY are set in
 * onLoadScene and anchor every slot position, so the slot helpers give real coordinates only after
 * the scene is built.
 */
package com.pelnomex.tcc.online;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Vibrator;
import android.view.Window;

import com.app.cards.common.Card;
import com.app.cards.common.ShakeSprite;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import org.anddev.andengine.a.a.a;
import org.anddev.andengine.d.a.j;
import org.anddev.andengine.d.a.k;
import org.anddev.andengine.d.a.r;
import org.anddev.andengine.d.b.b.e;
import org.anddev.andengine.d.b.b.g;
import org.anddev.andengine.d.f.d;
import org.anddev.andengine.g.c.d.b;
import org.anddev.andengine.g.c.d.c;
import org.anddev.andengine.g.c.f;
import org.anddev.andengine.sensor.a.h;
import org.anddev.andengine.ui.activity.BaseGameActivity;

public class PointerIdActivity extends BaseGameActivity implements h {
   
   private b casinoRegion;

   private b bowlRegion;

   private b plateRegion;

   private b resRegion;

   private org.anddev.andengine.g.c.a.a.a_2 tomTexture;

   private c tomSlotRegion1;

   private c tomSlotRegion2;

   private c tomSlotRegion3;

   private c tomSlotRegion4;

   private c tomSlotRegion5;

   private c tomSlotRegion6;

   private org.anddev.andengine.g.c.a.a.a_2 frameLightTexture;

   private b frameLightRegion;

   d frameLightSprite;

   private org.anddev.andengine.g.c.a.a.a_2 blinkTexture;

   private org.anddev.andengine.g.c.a.a.a_2 handTouchTexture;

   private c handTouchRegion;

   org.anddev.andengine.d.f.a handTouchSprite;

   org.anddev.andengine.d.f.a slotSprite;

   private org.anddev.andengine.d.f.a tomSlotSprite1;

   private org.anddev.andengine.d.f.a tomSlotSprite2;

   private org.anddev.andengine.d.f.a tomSlotSprite3;

   private org.anddev.andengine.d.f.a tomSlotSprite4;

   private org.anddev.andengine.d.f.a tomSlotSprite5;

   private org.anddev.andengine.d.f.a tomSlotSprite6;

   d resSprite;

   private ButtonSprite blinkSprite;

   d circleInSprite;

   d circleOutSprite;

   private d betSlot1Sprite;

   private d betSlot2Sprite;

   private d betSlot3Sprite;

   private d betSlot4Sprite;

   private d betSlot5Sprite;

   private d betSlot6Sprite;

   private c blinkRegion;

   private b winStarRegion;

   org.anddev.andengine.d.b.b_2 effectSprite;

   private b doubleRegion;

   private d doubleSprite;

   private b threeRegion;

   private d threeSprite;

   private org.anddev.andengine.g.c.a.a.a_2 doubleTexture;

   private org.anddev.andengine.g.c.a.a.a_2 threeTexture;

   private org.anddev.andengine.g.c.a.a.a_2 winStarTexture;

   private d boxSprite;

   d titleSprite;

   private b boxRegion;

   private b resultFrameRegion;

   private b titleRegion;

   private b circleInRegion;

   private b circleOutRegion;

   private b handLeftRegion;

   d handLeftSprite;

   private b handRightRegion;

   d handRightSprite;

   private a diceSound;

   private a btnLeriSound;

   private a btnResetSound;

   private a circleSound;

   a moveBowlSound;

   private a starRainSound;

   private org.anddev.andengine.g.c.a.a.a_2 boxTexture;

   private org.anddev.andengine.g.c.a.a.a_2 btnDiceTexture;

   ShakeSprite bowlSprite;

   private d plateSprite;

   d clubAceSprite;

   d clubOneSprite;

   org.anddev.andengine.d.f.a diceSprite1;

   org.anddev.andengine.d.f.a diceSprite2;

   org.anddev.andengine.d.f.a diceSprite3;

   private c diceRegion1;

   private c diceRegion2;

   private c diceRegion3;

   private org.anddev.andengine.g.c.a.a.a_2 diceTexture;

   /**
    * Scaled rate of change of the summed acceleration, recomputed on each sensor sample that
    * passes the 100 ms gate and compared against 1000 (shake) and 100 (calm).
    */
   private float shakeAcceleration;

   /**
    * Set only by a strong shake that finds the bowl at its home x; rollDice reads it and clears
    * it, so one shake produces at most one roll.
    */
   private boolean shakeTriggered;

   /**
    * Becomes true after the first roll that ran with shakeTriggered set, and from then on lets a
    * shake-less rollDice call hand an AttachDiceTask over.
    */
   private boolean diceRolled;

   /**
    * Top-left of the first picture tile; the other five sit 135 apart horizontally and 75 lower
    * for the second row, the same spacing as the bet frames.
    */
   private int slotX;

   private int slotY;

   /**
    * Face index 0..5 from nextInt(6); the same value selects the die's frame and the slot that
    * slotCenterX/slotCenterY resolve.
    */
   private int diceResult1;

   private int diceResult2;

   private int diceResult3;

   /**
    * Reference point for the bet-frame grid, 15 px left of the plate's left edge, so baseX - 30
    * equals centerX - 45, the x that slotCenterX gives slots 2 and 5.
    */
   private float baseX;

   private float baseY;

   private Dialog guideDialog;

   float touchDownX;

   float touchMoveX;

   float lastAccelX;

   float lastAccelY;

   float lastAccelZ = 0.0F;

   boolean flagPending = false;

   boolean flag = false;

   /**
    * Home position of the bowl; a(...) starts a new shake only when bowlSprite.r() equals bowlX
    * exactly.
    */
   float bowlX;

   float bowlY;

   /**
    * Top-left corner of the plate, computed once in onLoadScene; every slot coordinate is an
    * offset from this pair.
    */
   private float centerX;

   private float centerY;

   private Vibrator vibrator;

   /**
    * Cleared by every strong shake; while it is false, a calm sensor reading also calls
    * diceSound.e().
    */
   private boolean canShake;

   {
      // With both flags false, a rollDice call before any shake does nothing, and canShake stays
      // true until the first strong shake.
      shakeTriggered = false;
      diceRolled = false;
      canShake = true;
   }

   org.anddev.andengine.d.d.b scene;

   /**
    * The only id for which onCreateDialog returns a dialog; onLoadScene requests it at startup.
    */
   private static final int DIALOG = 0;

   private org.anddev.andengine.g.c.a.a.a_2 casinoTexture;

   /**
    * Maps each Card to a 70x70 region cut from btnDiceTexture at that card's rank and suit
    * offsets; onLoadScene looks up CLUB_ACE and CLUB_ONE here.
    */
   private HashMap clubRegions;

   private org.anddev.andengine.g.c.a.a.a_2 bowlTexture;

   private org.anddev.andengine.g.c.a.a.a_2 plateTexture;

   private org.anddev.andengine.g.c.a.a.a_2 titleTexture;

   private org.anddev.andengine.g.c.a.a.a_2 handLeftTexture;

   private org.anddev.andengine.g.c.a.a.a_2 handRightTexture;

   private org.anddev.andengine.g.c.a.a.a_2 circleInTexture;

   private org.anddev.andengine.g.c.a.a.a_2 circleOutTexture;

   private org.anddev.andengine.g.c.a.a.a_2 resTexture;

   private org.anddev.andengine.g.c.a.a.a_2 resultFrameTexture;

   /**
    * Starts at 0, so the first sensor sample always passes the 100 ms gate; timeDiff is then the
    * whole epoch time in ms, which makes that first shakeAcceleration close to zero.
    */
   long lastShakeTime = 0L;

   /**
    * Passes a duration of 1.0f plus the fr→to range to r, and binds a ScaleRangeListener to the
    * same entity and range.
    */
   private r createScaleTween(final org.anddev.andengine.d.c_2 entity,final float fr,final float to){
	    return new r(1.0f, fr, to, new ScaleRangeListener(this,entity,fr,to));
   }

   /**
    * Slot indices 0..5 all take the same path, with the position taken from
    * slotCenterX/slotCenterY; any other value adds nothing. The sprite built in each case is
    * replaced by the one placeBlinkAt creates.
    */
   private void placeBlinkSlot(int slot) {
	   switch (slot) {
	      case 0 :
	 	     blinkSprite = new ButtonSprite(slotCenterX(slot), slotCenterY(slot),
	 				blinkRegion);
	 	     placeBlinkAt(slotCenterX(slot), slotCenterY(slot));
	 		 break;
	      case 1 :
	         blinkSprite = new ButtonSprite(slotCenterX(slot), slotCenterY(slot),
	  				blinkRegion);
	         placeBlinkAt(slotCenterX(slot), slotCenterY(slot));
	  		 break;
	      case 2 : 
	         blinkSprite = new ButtonSprite(slotCenterX(slot), slotCenterY(slot),
	  				blinkRegion);
	         placeBlinkAt(slotCenterX(slot), slotCenterY(slot));
	  		 break;
	      case 3 : 
	         blinkSprite = new ButtonSprite(slotCenterX(slot), slotCenterY(slot),
	  				blinkRegion);
	         placeBlinkAt(slotCenterX(slot), slotCenterY(slot));
	  		 break;
	      case 4 : 
	         blinkSprite = new ButtonSprite(slotCenterX(slot), slotCenterY(slot),
	  				blinkRegion);
	         placeBlinkAt(slotCenterX(slot), slotCenterY(slot));
	  		 break;
	      case 5 : 
	         blinkSprite = new ButtonSprite(slotCenterX(slot), slotCenterY(slot),
	  				blinkRegion);
	         placeBlinkAt(slotCenterX(slot), slotCenterY(slot));
	  		 break;
	      default :
	         break;
	   }
   }

   private org.anddev.andengine.d.a.a createAlphaFade(final org.anddev.andengine.d.c_2 entity){
	    return new org.anddev.andengine.d.a.a(new AlphaFadeListener(this,entity));
   }

   /**
    * A new Random on each call; the result lies in 270..399 inclusive.
    */
   private static int randomSlotX(){
	    final Random rand = new Random();
	    return 270 + rand.nextInt(130);
   }

   /**
    * The ButtonSprite type matters: on the next strong shake, a(...) hands every ButtonSprite in
    * the scene to a DetachBlinkTask, so blinks last one round.
    */
   private void placeBlinkAt(final float X, final float Y) {
	   blinkSprite = new ButtonSprite(X, Y, blinkRegion);
	   blinkSprite.M();
	   blinkSprite.b(9);
	   scene.a((org.anddev.andengine.d.c_2) blinkSprite);
	   scene.C();
   }

   public static org.anddev.andengine.d.a.e createHalfScaleModifier() {
	    return new org.anddev.andengine.d.a.e(.5f);
   }

   /**
    * Builds a j running from fromX to toX, with BowlMoveEndListener bound to this activity.
    */
   public final j createBowlMove(float fromX, float toX){
	    return new j(fromX , toX,new BowlMoveEndListener(this));
   }

   /**
    * Same slot dispatch as placeBlinkSlot: 0..5 put a double badge at the slot's point, and other
    * values do nothing.
    */
   private void placeDoubleAtSlot(final int slot) {
	   switch (slot) {
	      case 0 :
	 	    placeDouble(slotCenterX(slot), slotCenterY(slot));
	 		break;
	      case 1 :
	         placeDouble(slotCenterX(slot), slotCenterY(slot));
	 		 break;
	      case 2 :
	         placeDouble(slotCenterX(slot), slotCenterY(slot));
	 		 break;
	      case 3 :
	         placeDouble(slotCenterX(slot), slotCenterY(slot));
	 		 break;
	      case 4 :
	         placeDouble(slotCenterX(slot), slotCenterY(slot));
	 		 break;
	      case 5 :
	         placeDouble(slotCenterX(slot), slotCenterY(slot));
	 		 break;
	      default :
	         break;
	   }
   }

   /**
    * Sits 8 px left and 8.2 px above the slot point. Three things are attached to the sprite: the
    * 1.5 modifier, a 1.6→1.25 tween and the alpha fade. rollDice calls it right after
    * placeDoubleAtSlot for the same slot.
    */
   private void addFrameLight(final int slot) {
	   frameLightSprite = new d(slotCenterX(slot) - 8,
			   slotCenterY(slot) - 8.2f, frameLightRegion);
	   frameLightSprite.e(1.2f);
	   frameLightSprite.a(createScale15Modifier());
	   frameLightSprite.a(createScaleTween(frameLightSprite, 1.6f , 1.25f));
	   frameLightSprite.a(createAlphaFade(frameLightSprite));
	   scene.a((org.anddev.andengine.d.c_2) frameLightSprite);
   }

   /**
    * Result lies in 85..199 inclusive; together with randomSlotX it keeps the dice inside a
    * 130x115 area.
    */
   private static int randomSlotY(){
	    final Random rand = new Random();
	    return 85 + rand.nextInt(115);
   }

   /**
    * Slots 0..2 share the lower row (centerY + 376) and 3..5 the upper row (centerY + 301); any
    * other index returns 0.
    */
   private float slotCenterY(final int slot) {
	   float result = 0;
	   switch (slot) {
	      case 0 : 
	         result = centerY + 376;
	   		 break;
	      case 1 : 
	         result = centerY + 376;
	 		 break;
	      case 2 : 
	         result = centerY + 376;
	 		 break;
	      case 3 : 
	         result = centerY + 301;
	 		 break;
	      case 4 : 
	         result = centerY + 301;
	 		 break;
	      case 5 : 
	         result = centerY + 301;
	 		 break;
	      default :
	         break;
	   }
	   return result;
   }

   /**
    * Columns run right to left: slots 0 and 3 → +225, 1 and 4 → +90, 2 and 5 → −45. For example,
    * slot 5 resolves to (centerX − 45, centerY + 301), the top-left where betSlot1Sprite is
    * placed, and slot 0 lines up with betSlot6Sprite. Out-of-range indices return 0.
    */
   private float slotCenterX(final int slot) {
	   float result = 0;
	   switch (slot) {
	      case 0 : 
	         result = centerX + 225;
	   		 break;
	      case 1 : 
	         result = centerX + 90;
	 		 break;
	      case 2 : 
	         result = centerX - 45;
	 		 break;
	      case 3 : 
	         result = centerX + 225;
	 		 break;
	      case 4 : 
	         result = centerX + 90;
	 		 break;
	      case 5 : 
	         result = centerX - 45;
	 		 break;
	      default :
	         break;
	   }
	   return result;
   }

   /**
    * Uses StaticSprite so that the next strong shake hands this badge to a DetachBadgeTask. The
    * star burst is offset by (+25, +35) from the badge's point.
    */
   private void placeDouble(final float X, final float Y) {
	   doubleSprite = new StaticSprite(X, Y, doubleRegion);
	   doubleSprite.a(new r(2.0F, 1.0F, 1.2F, new ScaleRestoreListener(this,doubleSprite)));
	   scene.a((org.anddev.andengine.d.c_2) doubleSprite);
	   placeWinStar(X + 25, Y + 35);
	   doubleSprite.b(13);
	   scene.C();
   }

   /**
    * effectSprite keeps only the most recent burst; each call replaces it and also plays
    * starRainSound.
    */
   private void placeWinStar(final float X, final float Y) {
	   final org.anddev.andengine.d.b.a.c particleSystemBurst = new org.anddev.andengine.d.b.a.c(X, Y);
	   effectSprite = new org.anddev.andengine.d.b.b_2(particleSystemBurst,
			   winStarRegion);
	   effectSprite.c();
	   effectSprite.a(new g());
	   effectSprite.a(new e());
	   effectSprite.a(new org.anddev.andengine.d.b.b.a());
	   effectSprite.a(new org.anddev.andengine.d.b.c.e());
	   effectSprite.a(new org.anddev.andengine.d.b.c.d());
	   effectSprite.a(new org.anddev.andengine.d.b.c.g());
	   effectSprite.b(12);
	   scene.a(effectSprite);
	   starRainSound.d();
   }

   public static k createRotateModifier() {
	    return new k();
   }

   /**
    * The dialog is built and configured before the id is checked, so an unknown id still builds
    * one and then returns null. ColorDrawable(0) is a fully transparent background, and
    * DismissOnTouchDialog receives this activity twice.
    */
   @Override
   protected Dialog onCreateDialog(final int id) {
	   this.guideDialog = new DismissOnTouchDialog(PointerIdActivity.this, PointerIdActivity.this);
	   guideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
	   guideDialog.setContentView(R.layout.guidedialog);
	   guideDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
	   guideDialog.setCanceledOnTouchOutside(true);
	   switch (id) {
	      case DIALOG :
	    	break;
         default :
			 guideDialog = null;
			 break;
	   }
	   return guideDialog;
   }

   public final void rollDice(){
	    int d1;
	    int d2;
	    int d3;
	    // Without a fresh shake, only a player who has rolled before gets the AttachDiceTask;
	    // before the first roll the call does nothing.
	    if (!shakeTriggered && diceRolled) {
	    	g.a(new AttachDiceTask(this));
	    }
	    // Three independent draws in 0..5 per roll; each die's value is passed to its sprite's d
	    // and to placeBlinkSlot, so two equal dice put two blinks on one slot.
	    if (shakeTriggered) {
	         final Random rand = new Random();
	         this.diceResult1 = rand.nextInt(6);
	         this.diceResult2 = rand.nextInt(6);
	         this.diceResult3 = rand.nextInt(6);
	         diceSprite1.d(this.diceResult1);
	         scene.a((org.anddev.andengine.d.c_2) diceSprite1);
	         placeBlinkSlot(this.diceResult1);
	         diceSprite2.d(this.diceResult2);
	         scene.a((org.anddev.andengine.d.c_2) diceSprite2);
	         placeBlinkSlot(this.diceResult2);
	         diceSprite3.d(this.diceResult3);
	         scene.a((org.anddev.andengine.d.c_2) diceSprite3);
	         placeBlinkSlot(this.diceResult3);
	         // reposition until no two dice overlap
	         do {
		     	  diceSprite1.a(randomSlotX(), randomSlotY());
		     	  diceSprite2.a(randomSlotX(), randomSlotY());
		     	  diceSprite3.a(randomSlotX(), randomSlotY());
	     	  }
	         while (diceSprite1.b(diceSprite2) || diceSprite1.b(diceSprite3) || diceSprite2.b(diceSprite3));
	         d1 = this.diceResult1;
	         d2 = this.diceResult2;
	         d3 = this.diceResult3;
	         // At most one of these three checks can match. Example: 2,2,4 passes only the first
	         // check, so slot 2 gets the double badge and frame light. For 3,3,3 all three fail
	         // because every "!=" test is false, and only the triple block runs.
	         if (d1 == d2 && d1 != d3) {
					placeDoubleAtSlot(d1);
					addFrameLight(d1);
			}
	         if (d1 == d3 && d1 != d2) {
					placeDoubleAtSlot(d1);
					addFrameLight(d1);
			}
	         if (d2 == d3 && d2 != d1) {
					placeDoubleAtSlot(d2);
					addFrameLight(d2);
			}
	         // Triple effect at the shared slot: badge, star burst, an inner circle offset (−5,
	         // −32) with a fade, and an outer circle offset (−51, −73) with a 1.5→0.5 tween and a
	         // fade, followed by circleSound.
	         if (d1 == d2 && d1 == d3 && d2 == d3) {
					threeSprite = new StaticSprite(slotCenterX(d1), slotCenterY(d1),
							threeRegion);
					threeSprite.a(
							new r(2.0F, 1.0F, 1.2F, new ScaleRestoreHandler(this,threeSprite)));
					placeWinStar(slotCenterX(d1), slotCenterY(d1));
					circleInSprite = new d(slotCenterX(d1) - 5,
							slotCenterY(d1) - 32, circleInRegion);
					circleInSprite.e(1.0F);
					circleInSprite.a(createAlphaFade(circleInSprite));
	 				scene.a((org.anddev.andengine.d.c_2) circleInSprite);
					circleOutSprite = new d(slotCenterX(d1) - 51,
							slotCenterY(d1) - 73, circleOutRegion);
					circleOutSprite.e(1.2F);
					circleOutSprite.a(createScale15Modifier());
					circleOutSprite.a(createScaleTween(circleOutSprite, 1.5f, 0.5f));
					circleOutSprite.a(createAlphaFade(circleOutSprite));
					scene.a((org.anddev.andengine.d.c_2) circleOutSprite);
					threeSprite.b(13);
					scene.a((org.anddev.andengine.d.c_2) threeSprite);
					threeSprite.C();
					circleSound.d();
			    }
	         diceRolled = true;
	    }
	    // Cleared even when no roll happened, so a later call needs a new strong shake to roll
	    // again.
	    shakeTriggered = false;
   }

   private static org.anddev.andengine.d.a.e createScale15Modifier() {
	    return new org.anddev.andengine.d.a.e(1.5F);
   }

    @Override
	public final org.anddev.andengine.c.a_2 onLoadEngine() {
	    // The camera and resolution are both 720x480, the size that onLoadScene's centering
	    // formulas assume.
	    final org.anddev.andengine.c.a.b camera = new org.anddev.andengine.c.a.b(720.0f, 480.0f);
        final org.anddev.andengine.c.a_2 engine = new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE, new org.anddev.andengine.c.c.a.c(720.0f, 480.0f), camera).k());
        // Only when the check on this activity returns true is the engine given the extra object
        // and the follow-up call made; an exception of that type is caught silently, so the engine
        // is returned either way.
        try {
	         if (org.anddev.andengine.e.a.a.a.a.a(this)) {
	             engine.a(new org.anddev.andengine.e.a.a.a.b());
	             org.anddev.andengine.e.a.a.a.a.b(this);
	         }
	    }
	    catch (org.anddev.andengine.e.a.a.b.a e) {}
	    return engine;
   }

   @Override
	public final org.anddev.andengine.d.d.b onLoadScene() {
		g.a(new org.anddev.andengine.d.h.c());
		// Stored for a(...), which vibrates for 2000 ms on a strong shake and cancels the
		// vibration on a calm reading.
		this.vibrator = (Vibrator) this.getSystemService("vibrator");
		this.showDialog(DIALOG);
		scene = new org.anddev.andengine.d.d.b();
		scene.C();
		// Integer centering on the 720x480 stage: for a 701-px-wide region, (720 − 701) / 2 = 9,
		// with the fraction dropped.
		final int casinoX = (720 - casinoRegion.b()) / 2;
		final int casinoY = (480 - casinoRegion.c()) / 2;
		d casinoSprite = new d(casinoX,
				casinoY, casinoRegion);
		scene.a((org.anddev.andengine.d.c_2) casinoSprite);
		scene.c();		
		// Both club sprites come from clubRegions, so onLoadResources must have filled the map
		// first. The same two sprites gate shakes in a(...) through d_().
		clubAceSprite = new LeftClubSprite(this, (b) clubRegions
				.get(Card.CLUB_ACE));
		clubOneSprite = new RightClubSprite(this, (b) clubRegions
				.get(Card.CLUB_ONE));		
		scene.a((org.anddev.andengine.d.c_2) clubAceSprite);
		scene.a((org.anddev.andengine.d.c_2) clubOneSprite);
		// Besides the bowl and resSprite, only the club sprites are also passed to the scene
		// overload that takes d.d.e.
		scene.a((org.anddev.andengine.d.d.e) clubAceSprite);
		scene.a((org.anddev.andengine.d.d.e) clubOneSprite);
		scene.e();
		titleSprite = new d((720 - titleRegion.b()) / 2,
				(480 - titleRegion.c()) / 2, titleRegion);
		// The plate is centered horizontally and raised 70 px. For example, a 290x290 region gives
		// centerX = 215 and centerY = 95 − 70 = 25, so slot 0 resolves to (440, 401).
		centerX = (720 - plateRegion.b()) / 2;
		centerY = (480 - plateRegion.c()) / 2 - 70;
		plateSprite = new d(centerX, centerY, 290, 290, plateRegion);
		scene.a((org.anddev.andengine.d.c_2) plateSprite);
		boxSprite = new d(centerX - 60 , centerY + 295, 412, 160,
				boxRegion);
		scene.a((org.anddev.andengine.d.c_2) boxSprite);
		baseX = centerX - 15;
		baseY = centerY;
		// The bet frames form a 3x2 grid, 110x72 each, with columns at baseX − 30, + 105 and + 240
		// (135 apart) and rows at baseY + 301 and + 376. These are the offsets slotCenterX and
		// slotCenterY reproduce.
		betSlot1Sprite = new d(baseX - 30 , baseY + 301,
				110, 72, resultFrameRegion);
		scene.a((org.anddev.andengine.d.c_2) betSlot1Sprite);
		betSlot2Sprite = new d(baseX + 105 , baseY + 301,
				110, 72, resultFrameRegion);
		scene.a((org.anddev.andengine.d.c_2) betSlot2Sprite);
		betSlot3Sprite = new d(baseX + 240 , baseY + 301,
				110, 72, resultFrameRegion);
		scene.a((org.anddev.andengine.d.c_2) betSlot3Sprite);
		betSlot4Sprite = new d(baseX - 30 , baseY + 376,
				110, 72, resultFrameRegion);
		scene.a((org.anddev.andengine.d.c_2) betSlot4Sprite);		
		betSlot5Sprite = new d(baseX + 105 , baseY + 376,
				110, 72, resultFrameRegion);
		scene.a((org.anddev.andengine.d.c_2) betSlot5Sprite);		
		betSlot6Sprite = new d(baseX + 240 , baseY + 376,
				110, 72, resultFrameRegion);
		scene.a((org.anddev.andengine.d.c_2) betSlot6Sprite);
		slotX = 170;
		slotY = 325;
		tomSlotSprite1 = new org.anddev.andengine.d.f.a(slotX, slotY,
				tomSlotRegion1);
		tomSlotSprite1.b(10);
		scene.a((org.anddev.andengine.d.c_2) tomSlotSprite1);
		tomSlotSprite2 = new org.anddev.andengine.d.f.a(slotX + 135, slotY,
				tomSlotRegion2);
		tomSlotSprite2.b(10);
		scene.a((org.anddev.andengine.d.c_2) tomSlotSprite2);
		tomSlotSprite3 = new org.anddev.andengine.d.f.a(slotX + 270, slotY,
				tomSlotRegion3);
		tomSlotSprite3.b(10);
		scene.a((org.anddev.andengine.d.c_2) tomSlotSprite3);
		tomSlotSprite4 = new org.anddev.andengine.d.f.a(slotX, slotY + 75,
				tomSlotRegion4);
		tomSlotSprite4.b(10);
		scene.a((org.anddev.andengine.d.c_2) tomSlotSprite4);
		tomSlotSprite5 = new org.anddev.andengine.d.f.a(slotX + 135, slotY + 75,
				tomSlotRegion5);
		tomSlotSprite5.b(10);
		scene.a((org.anddev.andengine.d.c_2) tomSlotSprite5);
		tomSlotSprite6 = new org.anddev.andengine.d.f.a(slotX + 270, slotY + 75,
				tomSlotRegion6);
		tomSlotSprite6.b(10);
		scene.a((org.anddev.andengine.d.c_2) tomSlotSprite6);
		resSprite = new PlayButtonSprite(this, resRegion);
		scene.a((org.anddev.andengine.d.d.e) resSprite);
		// The dice start at random points in the roll area but are passed to scene.a only when
		// rollDice runs.
		diceSprite1 = new org.anddev.andengine.d.f.a(randomSlotX(), randomSlotY(), diceRegion1);
		diceSprite2 = new org.anddev.andengine.d.f.a(randomSlotX(), randomSlotY(), diceRegion2);
		diceSprite3 = new org.anddev.andengine.d.f.a(randomSlotX(), randomSlotY(), diceRegion3);
		// Centered and raised 70 px like the plate; these values become the home position that
		// a(...) compares against before starting a shake.
		bowlX = (720 - bowlRegion.b()) / 2;
		bowlY = (480 - bowlRegion.c()) / 2 - 70;
		bowlSprite = new SwipeGestureSprite(this, this.bowlX, this.bowlY,
				bowlRegion);
		scene.a((org.anddev.andengine.d.c_2) bowlSprite);
		scene.a((org.anddev.andengine.d.d.e) bowlSprite);
		handLeftSprite = new d(bowlX - 30, bowlY + 80, handLeftRegion);
		handLeftSprite.e(1.5f);
		scene.a((org.anddev.andengine.d.c_2) handLeftSprite);
		handLeftSprite.a(false);
		handRightSprite = new d(bowlX + 150 , bowlY + 80, handRightRegion);
		handRightSprite.e(1.5f);
		scene.a((org.anddev.andengine.d.c_2) handRightSprite);
		handRightSprite.a(false);

		return scene;
	}

    @Override
	public final void onLoadResources() {
		  // Every region below is read from the gfx/off/ folder set here, so this call has to come
		  // before them.
		  org.anddev.andengine.g.c.a.a.b.a("gfx/off/");
		  casinoTexture = new org.anddev.andengine.g.c.a.a.a_2(1024, 1024, f.f);
		  casinoRegion = org.anddev.andengine.g.c.a.a.b.a(casinoTexture,this,"casinox.png",0,0);
		  bowlTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, f.f);
		  bowlRegion = org.anddev.andengine.g.c.a.a.b.a(bowlTexture,this,"bowl.png",0,0);
		  plateTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, f.f);
		  plateRegion = org.anddev.andengine.g.c.a.a.b.a(plateTexture,this,"plate.png",0,0);
		  resTexture = new org.anddev.andengine.g.c.a.a.a_2(128, 128, f.f);
		  resRegion = org.anddev.andengine.g.c.a.a.b.a(resTexture,this,"res.png",0,0);
		  boxTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 256, f.f);
		  boxRegion = org.anddev.andengine.g.c.a.a.b.a(boxTexture,this,"boxtomcuaca.png",0,0);
		  resultFrameTexture = new org.anddev.andengine.g.c.a.a.a_2(128, 128, f.f);
		  resultFrameRegion = org.anddev.andengine.g.c.a.a.b.a(resultFrameTexture,this,"resultframe.png",0,0);
		  doubleTexture = new org.anddev.andengine.g.c.a.a.a_2(64, 64, f.f);
		  doubleRegion = org.anddev.andengine.g.c.a.a.b.a(doubleTexture,this,"double.png",0,0);
		  threeTexture = new org.anddev.andengine.g.c.a.a.a_2(64, 64, f.f);
		  threeRegion = org.anddev.andengine.g.c.a.a.b.a(threeTexture,this,"three.png",0,0);
		  diceTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 1024, f.f);
		  // The three dice regions load the same file with a 1x6 layout, and rollDice selects
		  // frames 0..5 from it.
		  diceRegion1 = org.anddev.andengine.g.c.a.a.b.a(diceTexture,this,"dice.png",0,0,1,6);
		  diceRegion2 = org.anddev.andengine.g.c.a.a.b.a(diceTexture,this,"dice.png",0,0,1,6);
		  diceRegion3 = org.anddev.andengine.g.c.a.a.b.a(diceTexture,this,"dice.png",0,0,1,6);
		  tomTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 1024, f.f);
		  // All six picture regions come from one image at y offsets 364, 292, 219, 146, 73 and 0,
		  // so region 1 reads the lowest strip.
		  tomSlotRegion1 = org.anddev.andengine.g.c.a.a.b.a(tomTexture,this,"tomcuaca.png",0,364,1,6);
		  tomSlotRegion2 = org.anddev.andengine.g.c.a.a.b.a(tomTexture,this,"tomcuaca.png",0,292,1,6);
		  tomSlotRegion3 = org.anddev.andengine.g.c.a.a.b.a(tomTexture,this,"tomcuaca.png",0,219,1,6);
		  tomSlotRegion4 = org.anddev.andengine.g.c.a.a.b.a(tomTexture,this,"tomcuaca.png",0,146,1,6);
		  tomSlotRegion5 = org.anddev.andengine.g.c.a.a.b.a(tomTexture,this,"tomcuaca.png",0,73,1,6);
		  tomSlotRegion6 = org.anddev.andengine.g.c.a.a.b.a(tomTexture,this,"tomcuaca.png",0,0,1,6);
		  blinkTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 128, f.f);
		  blinkRegion = org.anddev.andengine.g.c.a.a.b.a(blinkTexture,this,"blink.png",0,0,2,1);
		  handTouchTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 128, f.f);
		  handTouchRegion = org.anddev.andengine.g.c.a.a.b.a(handTouchTexture,this,"handtouch.png",0,0,2,1);
		  winStarTexture = new org.anddev.andengine.g.c.a.a.a_2(32, 32, f.f);
		  winStarRegion = org.anddev.andengine.g.c.a.a.b.a(winStarTexture,this,"winstar.png",0,0);
		  titleTexture = new org.anddev.andengine.g.c.a.a.a_2(1024, 128, f.f);
		  titleRegion = org.anddev.andengine.g.c.a.a.b.a(titleTexture,this,"titlenewgame.png",0,0);
		  handLeftTexture = new org.anddev.andengine.g.c.a.a.a_2(128, 128, f.f);
		  handLeftRegion = org.anddev.andengine.g.c.a.a.b.a(handLeftTexture,this,"handleft.png",0,0);
		  handRightTexture = new org.anddev.andengine.g.c.a.a.a_2(128, 128, f.f);
		  handRightRegion = org.anddev.andengine.g.c.a.a.b.a(handRightTexture,this,"handright.png",0,0);
		  circleInTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 256, f.f);
		  circleInRegion = org.anddev.andengine.g.c.a.a.b.a(circleInTexture,this,"circlein.png",0,0);
		  circleOutTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 256, f.f);
		  circleOutRegion = org.anddev.andengine.g.c.a.a.b.a(circleOutTexture,this,"circleout.png",0,0);
		  frameLightTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 256, f.f);
		  frameLightRegion = org.anddev.andengine.g.c.a.a.b.a(frameLightTexture,this,"framelight.png",0,0);
		  // registers this activity for accelerometer updates
		  a(this);
		  // The sound files are read from the mfx/ folder set here.
		  org.anddev.andengine.a.a.b.a("mfx/");
		  // An IOException skips the remaining assignments. If dice.mp3 fails, for instance, all
		  // six sound fields stay null, and the error is passed to b_2.a.
		  try {
			  diceSound = org.anddev.andengine.a.a.b.a(g.e(),this,"dice.mp3");
			  btnLeriSound = org.anddev.andengine.a.a.b.a(g.e(),this,"btnleri.mp3");
			  btnResetSound = org.anddev.andengine.a.a.b.a(g.e(),this,"btnreset.mp3");
			  circleSound = org.anddev.andengine.a.a.b.a(g.e(),this,"circleinout.mp3");
			  moveBowlSound = org.anddev.andengine.a.a.b.a(g.e(),this,"movebowl.mp3");
			  starRainSound = org.anddev.andengine.a.a.b.a(g.e(),this,"starrain.mp3");
 		      // diceSound is the only sound given a(true); a(...) later calls diceSound.e() on a
 		      // calm reading after a shake.
 		      diceSound.a(true);
 		      btnLeriSound.a(false);
 		      btnResetSound.a(false);
 		      circleSound.a(false);
 		      moveBowlSound.a(false);
 		      starRainSound.a(false);
		    }
		  catch (final IOException e) {
			  org.anddev.andengine.h.b_2.a(e);
		  }
		  g.f().a(casinoTexture);
		  g.f().a(bowlTexture);
		  g.f().a(plateTexture);
		  g.f().a(resTexture);
		  g.f().a(diceTexture);
		  g.f().a(tomTexture);
		  g.f().a(blinkTexture);
		  g.f().a(boxTexture);
		  g.f().a(resultFrameTexture);
		  g.f().a(doubleTexture);
		  g.f().a(threeTexture);
		  g.f().a(winStarTexture);
		  g.f().a(titleTexture);
		  g.f().a(handLeftTexture);
		  g.f().a(handRightTexture);
	      g.f().a(circleInTexture);
	      g.f().a(circleOutTexture);
	      g.f().a(frameLightTexture);
		  g.f().a(handTouchTexture);
		  btnDiceTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 128, f.f);
		  org.anddev.andengine.g.c.a.a.b.a(btnDiceTexture,this,"btnDice.png",0,0);
		  // Raw HashMap filled with one 70x70 region per Card value, placed at
		  // getRankOffset()/getSuitOffset() inside btnDiceTexture.
		  clubRegions = new HashMap<>();
		  for (final Card space : Card.values()) {
			    b clubA = new b(btnDiceTexture,
						space.getRankOffset(), space.getSuitOffset(), 70, 70);
			    clubA.a(true);
			clubRegions.put(space, clubA);
		  }
		  g.f().a(btnDiceTexture);
	}

    @Override
	public final void onLoadComplete() {
	}

    /**
     * Passes a duration of 1.0f and a 0.5→1.0 range to r, with ScaleFeedbackListener bound to the
     * entity.
     */
    public final r createScaleUpModifier(final org.anddev.andengine.d.c_2 entity) {
    	return new r(1.0f, .5f, 1.0f,new ScaleFeedbackListener(this,entity));
   }

	@Override
	public final void a(final org.anddev.andengine.sensor.a.a data) {
		final long currShakeTime = System.currentTimeMillis();
	    // Samples that arrive 100 ms or less after the last processed one are dropped entirely,
	    // and the stored previous values are left unchanged too.
	    if (currShakeTime - this.lastShakeTime > 100L) {
	         final long timeDiff = currShakeTime - this.lastShakeTime;
	         this.lastShakeTime = currShakeTime;
	         final float x = data.a();
	         final float y = data.b();
	         final float z = data.c();
	         // change of the summed acceleration per elapsed time
	         final float delta = x + y + z - this.lastAccelX - this.lastAccelY - this.lastAccelZ;
	         // Example: if the sum rises by 20 over 150 ms, 20/150 × 10000 ≈ 1333, which counts as
	         // a shake. A change of 1.5 over the same 150 ms gives exactly 100, which is not calm,
	         // so it falls between the two thresholds and neither branch runs.
	         this.shakeAcceleration = Math.abs(delta)/(float)timeDiff * 10000.0F;
	         // A strong shake also needs both club sprites to report d_() true. The vibration and
	         // the canShake reset happen even when the bowl is away from home.
	         if (this.shakeAcceleration > 1000.0F && clubAceSprite.d_() && clubOneSprite.d_()) {
	    	     canShake = false;
	    	     vibrator.vibrate(2000L);
	    	     // An exact float comparison: while the bowl has moved off bowlX, no new shake or
	    	     // roll is started.
	    	     if (bowlSprite.r() == this.bowlX) {
	    	    	 diceSound.d();
	    	    	 bowlSprite.startShake();
	    	    	 this.shakeTriggered = true;
		             // Clears the previous round: each ButtonSprite (blink) and StaticSprite
		             // (double/three badge) found in the scene gets its own detach task, and one
		             // task handles the star and title.
		             for (int i = 0; i < scene.A(); ++i) {
		            	   org.anddev.andengine.d.c_2 entityAt = this.scene.c(i);
		                   if (entityAt instanceof ButtonSprite) {
		                	   g.a(new DetachBlinkTask(PointerIdActivity.this, entityAt));
		                     }
		                   if (entityAt instanceof StaticSprite) {
		                	   g.a(new DetachBadgeTask(PointerIdActivity.this, entityAt));
		                     }
		              }
		             g.a(new DetachStarAndTitleTask(PointerIdActivity.this));
		        }
	         }
	         else if (this.shakeAcceleration < 100.0F) {
	        	 // A calm reading stops any vibration; once canShake has been cleared by an
	        	 // earlier shake, it also calls diceSound.e().
	        	 this.vibrator.cancel();
	        	 if (!canShake) {
	        		 diceSound.e();
	        	 }
	         }
	         // Updated for every sample that passed the time gate, whichever branch ran, so the
	         // next delta is measured from this reading.
	         this.lastAccelX = x;
	         this.lastAccelY = y;
	         this.lastAccelZ = z;
	    }
	}
}
