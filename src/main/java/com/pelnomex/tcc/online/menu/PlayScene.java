/*
 * Builds the parts of the table screen and switches them as the game moves between Tier states.
 * Each create method constructs one panel, seat row, button set or the ring with its three physics
 * balls, keeps it in a field and attaches it to the scene reached through the ActivityHost. These
 * methods must run before any method that reads those fields. setGameState and updateGame then
 * change the stored parts according to the Tier, the phase counter and whether seat 0 is HOST or
 * GUEST, while applyRecords feeds posted numbers into the seats by name. advance makes one panel
 * change from a fixed order of checks, and queueDialog and fadeNextMessageOut share the busy flag
 * that decides whether a ticker text is shown or queued.
 */
package com.pelnomex.tcc.online.menu;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.ui.progress.Alignment;
import com.app.ui.progress.LoadingProgress;
import com.game.ui.notification.NotificationException;
import com.game.ui.notification.NotificationPanel;
import com.a.e.messenger.MessengerBox;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.pelnomex.tcc.online.ActivityHost;
import com.pelnomex.tcc.online.R;
import com.pelnomex.tcc.online.login.SendMailPanel;
import com.pelnomex.tcc.online.login.ModeMenuScene;
import com.pelnomex.tcc.online.login.PlayerListPanel;
import com.pelnomex.tcc.online.login.MenuType;
import com.pelnomex.tcc.online.login.ResultPanel;
import com.pelnomex.tcc.online.login.TopUpScene;
import com.pelnomex.tcc.online.login.TransferDialog;
import com.pelnomex.tcc.online.lobby.BaseScene;
import com.pelnomex.tcc.online.lobby.ContactListScene;
import com.pelnomex.tcc.online.chatlog.MessageLog;
import com.pelnomex.tcc.online.countdown.CountdownScene;
import com.pelnomex.tcc.online.game.GameScene;
import com.pelnomex.tcc.online.game.PlainSprite;
import com.pelnomex.tcc.online.game.ToggleButton;
import com.pelnomex.tcc.online.motion.ClickableBounce;
import com.pelnomex.tcc.online.motion.Level;
import com.pelnomex.tcc.online.net.ContactService;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.scroll.ScrollPanel;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.sprites.FixedHeightSprite;
import com.pelnomex.tcc.online.table.Gender;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.table.Turn;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.UiUtil;
import com.pelnomex.tcc.online.physics.PhysicsSprite;
import com.pelnomex.tcc.online.wall.RingBarrier;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Vector;

import org.anddev.andengine.d.c_2;

/**
 * Builds and drives the play screen from the 800 by 480 layout, which the literal 800, 480, 400
 * and 240 below follow. Most fields stay null until their create or set call, and the state
 * methods use them unchecked. So createStage must run before anything that reads stage,
 * setTextures before anything that uses defaultTexture, createHudBar before createPowerUps,
 * setFieldBounds and addSeat, and setWorld before createLevel.
 */
public final class PlayScene
    implements GameView {
    /**
     * Seats are appended to this panel with a 40 gap, so the order of addSeat calls is their order
     * in it. createPowerUps reads its m_() value to place the buttons, so this must exist before
     * that call.
     */
    private ScrollPanel hudBar;
    /**
     * Stays null until addSeat is called with Side.HOST. It is a separate PlayerSeat attached to
     * stage, and setBossIndex later overwrites its data with another seat's.
     */
    private PlayerSeat hostSeat;
    private org.anddev.andengine.g.b.a bgTexture;
    private org.anddev.andengine.d.f.d scoreLabel;
    private org.anddev.andengine.d.f.d hintLabel;
    EditText inputField;
    private org.anddev.andengine.d.g.a inputText;
    private org.anddev.andengine.d.f.a panelFrame;
    ClickableBounce crate;
    private CountdownScene slider;
    /**
     * Sized 3 and filled only in createLevel. The loops over it in setGameState and updateGame
     * need that call to have run.
     */
    private PhysicsSprite balls[];
    FixedHeightSprite counter;
    private PlainSprite dock;
    private ModeMenuScene aimer;
    TopUpScene topUp;
    SendMailPanel dialog;
    private LoadingProgress effect;
    private PlayerListPanel rewardPanel;
    public MessageLog sideBar;
    org.anddev.andengine.d.e.c floor;
    /**
     * Each element is itself a Vector. applyRecords reads element 0 as a seat name and element 1
     * as text parsed to a long.
     */
    private Vector mailList;
    private org.anddev.andengine.e.b.a.d world;
    private ResultPanel tower;
    private org.anddev.andengine.d.f.d stage;
    org.anddev.andengine.g.b.a fontTexture;
    private org.anddev.andengine.g.b.a buttonTexture;
    org.anddev.andengine.g.b.a secondaryTexture;
    private org.anddev.andengine.g.c.d.c ceilingBounds;
    private org.anddev.andengine.g.c.d.c fieldBounds;
    private org.anddev.andengine.g.c.d.b edgeBounds;
    private org.anddev.andengine.g.b.a defaultTexture;
    private final int screenWidth = 800;
    private final int screenHeight = 480;
    /**
     * Starts as "0". The host MASTER branch of setGameState hands it to the room handler and then
     * puts "0" back, so a value is passed on once unless setLastValue stores a new one.
     */
    private String lastValue;
    /**
     * setGameState and updateGame act only on 0, which runs the state work, and on 1, which is
     * moved to 2. Any other value skips that work.
     */
    private int phase;
    int turnCount;
    /**
     * Texts that queueDialog receives while busy is set are appended here, under this Vector's own
     * lock.
     */
    Vector pendingDialogs;
    /**
     * Set by queueDialog when it starts a text and cleared only by fadeNextMessageOut.
     */
    boolean busy;
    /**
     * Entry i gives the owner Level of ball i in the DIAMOND state, so the array must have at
     * least as many entries as balls.
     */
    private String levelNames[];
	private org.anddev.andengine.d.f.d timerBar;
	/**
	 * Seat 0 decides HOST or GUEST handling in setGameState, updateGame and applyRecords, so the
	 * first addSeat call sets the role for the whole screen.
	 */
	ArrayList<PlayerSeat> seats;
	private ArrayList<PlayerSeat> spareSeats;
	/**
	 * Six entries, laid out by createCharacterRows as two rows of three. setGameState loops over
	 * them with a hardcoded 6.
	 */
	private GameScene characters[];
	/**
	 * This one array object goes into every ToggleButton and every PlayerSeat, so they all share
	 * it.
	 */
	private ToggleButton[] powerUps;
	/**
	 * Lets clear load the charge-rate history only on its first call, because that call raises the
	 * count to 1.
	 */
	private int rewardCount;
	ActivityHost game;
	private ContactListScene launcher;
	private RelativeLayout.LayoutParams inputLayout;
	private NotificationPanel banner;
	MessengerBox popup;
	TransferDialog transferDialog;
	/**
	 * Holds the message dialog. Only the overlay is added to the scene, so startTurn and advance
	 * show and hide the two together.
	 */
	private BaseScene overlay;
	/**
	 * Null until the first setGameState call. getPlayerInfo returns it as is.
	 */
	private Tier gameState;

    /**
     * Only the containers are made here. Their elements and every scene object stay null until the
     * create and set calls fill them.
     */
    public PlayScene(ActivityHost game)
    {
        lastValue = "0";
        phase = 0;
        turnCount = 0;
        pendingDialogs = new Vector();
        busy = false;
        // Entries stay null until setLevelNames replaces the whole array.
        levelNames = new String[3];
		seats = new ArrayList<PlayerSeat>();
		spareSeats = new ArrayList<PlayerSeat>();
        characters = new GameScene[6];
        powerUps = new ToggleButton[4];
        rewardCount = 0;
        this.game = game;
    }

    /**
     * Makes the contact-list panel through a fixed series of init calls and adds it to the scene.
     * removeContactAt, showLoading, refreshAnswers, startTurn and advance all dereference
     * launcher, so they need this call first.
     */
    public final ContactListScene createSwitchPanel(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.c.d.c region3, org.anddev.andengine.g.c.d.b drawable3, org.anddev.andengine.g.c.d.c region4, org.anddev.andengine.g.c.d.b drawable4, org.anddev.andengine.g.c.d.c region5, org.anddev.andengine.g.c.d.b drawable5, org.anddev.andengine.g.b.a texture, org.anddev.andengine.d.d.b font)
    {
    	launcher = new ContactListScene(drawable1, game);
    	launcher.initCenterFrame(drawable2, font);
    	launcher.initStatusLabel(region3.q());
    	launcher.addMenuButton(drawable3);
    	launcher.initRightButton(region4);
    	launcher.initContactList(drawable4, region5, drawable5, texture);
    	launcher.b(1);
    	launcher.a(false);
        game.getScene().a((c_2) launcher);
        return launcher;
    }

    /**
     * Builds the top-up panel, adds its Android input views to the given layout and adds it to the
     * scene, starting hidden.
     */
    public final TopUpScene createMenuPanel(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.c region1, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.c.d.b drawable3, org.anddev.andengine.g.b.a texture1, org.anddev.andengine.g.b.a texture2, RelativeLayout layout, Context context, org.anddev.andengine.g.c.d.b drawable4, org.anddev.andengine.g.c.d.b drawable5)
    {
        topUp = new TopUpScene(drawable1, region1.q(), game);
        topUp.createDenominationItems(drawable2, texture1);
        topUp.createLayout(drawable4, drawable5, texture1, texture1, texture1, game);
        // x is half of stage.m_() minus topUp.m_(), and y is two thirds of stage.j_() minus
        // topUp.j_(). With j_ values of 480 and 300, y = 2 * 180 / 3 = 120.
        topUp.a((stage.m_() - topUp.m_()) / 2F, 2.0F * (stage.j_() - topUp.j_()) / 3F);
        topUp.createConfirmButton(drawable3, texture2, game);
        topUp.addInputViews(context, layout);
        topUp.setVisible(false, this);
        topUp.createSmsButtons(drawable3, texture1);
        game.getScene().a((c_2) topUp);
        return topUp;
    }

    /**
     * Uses the same placement rule as the top-up panel. The menu starts hidden, and clear,
     * showLoading and advance toggle it.
     */
    public final ModeMenuScene createModeMenu(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.b.a texture)
    {
        aimer = new ModeMenuScene(drawable1, region, this);
        aimer.addButtons(MenuType.TYPE_C, drawable2, texture, game);
        aimer.setPosition((stage.m_() - aimer.m_()) / 2F, (stage.j_() - aimer.j_()) * 2F / 3F);
        aimer.setVisible(false);
        game.getScene().a((c_2) aimer);
        return aimer;
    }

    /**
     * The dialog is placed with the same two-thirds rule and then nested in a new BaseScene
     * overlay. Only that overlay goes into the scene.
     */
    public final SendMailPanel createMessageBox(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.c.d.b drawable3, org.anddev.andengine.g.c.d.b drawable4, org.anddev.andengine.g.b.a texture, RelativeLayout layout, Context context, org.anddev.andengine.g.c.d.b drawable5)
    {
        dialog = new SendMailPanel(drawable1, region, game);
        dialog.setPosition((stage.m_() - dialog.m_()) / 2F, (stage.j_() - dialog.j_()) * 2F / 3F);
        dialog.initReplyButton(drawable2, texture);
        dialog.initLayout(drawable3, drawable4, layout, context);
        dialog.setVisibleWithResult(false, this);
        overlay = new BaseScene(drawable5);
        overlay.setVisible(false);
        overlay.a(dialog);
        game.getScene().a((c_2) overlay);
        return dialog;
    }

    /**
     * Every seat gets defaultTexture twice, the bounds stored by setFieldBounds and the shared
     * powerUps array. The regular copy is added to the scene and then to hudBar.
     */
    public final PlayerSeat addSeat(String displayName, String userId, Gender gender, Turn turn, long balance, Side side, long increment, long timeControl, int moves)
    {
    	PlayerSeat seat = new PlayerSeat(displayName, fieldBounds, ceilingBounds.q(), defaultTexture, defaultTexture, turn, gender, userId, balance, side, edgeBounds, buttonTexture, increment, timeControl, moves, powerUps, game);
        seats.add(seat);
        game.getScene().a((org.anddev.andengine.d.d.e) seat);
        hudBar.addItemWithGap(seat, 40F);
        
		// A HOST gets a second seat with the same data, attached to stage instead of hudBar. Both
		// go into seats, and the second is kept as hostSeat and returned. A later HOST
		// call replaces hostSeat while the older copy stays in seats.
		if (side == Side.HOST) {
			hostSeat = new PlayerSeat(displayName, fieldBounds,
					ceilingBounds.q(), defaultTexture, defaultTexture, turn,
					gender, userId, balance, side, edgeBounds, buttonTexture,
					increment, timeControl, moves, powerUps, game);
			hostSeat.a(0.0F, 0.0F);
			seats.add(hostSeat);
			stage.a(hostSeat);
			game.getScene().a((org.anddev.andengine.d.d.e) hostSeat);
			seat = hostSeat;
		}
		
        return seat;
    }

    @Override
    public final org.anddev.andengine.e.b.a.d getWorld()
    {
        return world;
    }

    /**
     * Passes the row number straight to the contact panel, so createSwitchPanel must have run.
     */
    public final void removeContactAt(int rowNumber)
    {
    	launcher.removeContactAt(rowNumber);
    }

    /**
     * Creates the Android input field plus the engine labels around it. The field's size and
     * margins are scaled, with horizontal values multiplied by GameConfig.scrollSpeed and vertical
     * ones by GameConfig.scrollMax; a scrollSpeed of 1.5 turns the width of 298 into 447.
     */
    public final void createInputField(Context context, RelativeLayout layout, org.anddev.andengine.g.c.d.b labelFrame, org.anddev.andengine.g.c.d.b hintFrame)
    {
        inputLayout = new android.widget.RelativeLayout.LayoutParams((int)(298F * GameConfig.scrollSpeed), (int)(42F * GameConfig.scrollMax));
        inputLayout.leftMargin = (int)(5F * GameConfig.scrollSpeed);
        inputLayout.topMargin = (int)(480F * GameConfig.scrollMax);
        inputField = UiUtil.createEditText(context, true, R.drawable.box_tt_ngan);
        // 4 is EditorInfo.IME_ACTION_SEND, which sets the action key shown on the soft keyboard.
        // SearchEditorListener receives the action.
        inputField.setImeOptions(4);
        inputText = new org.anddev.andengine.d.g.a(5F, 2.0F, defaultTexture, "", 50);
        layout.addView(inputField, inputLayout);
        // 4 is View.INVISIBLE, so the field is added to the layout but not shown.
        inputField.setVisibility(4);
        // The label's y is 480 minus labelFrame.c() minus 10; a c() of 60 gives 410.
        scoreLabel = new PopupInfoArea(this, 480 - labelFrame.c() - 10, labelFrame);
        org.anddev.andengine.d.g.a inputLabelText = new org.anddev.andengine.d.g.a(5F, 3F, defaultTexture, Texts.INPUT_LABEL, 30);
        inputLabelText.a(0.0F, 0.0F, 0.0F);
        scoreLabel.a(inputLabelText);
        inputField.setOnEditorActionListener(new SearchEditorListener(this));
        // x is scoreLabel.m_() minus hintFrame.b() minus 5, which places the hint relative to the
        // score label set up just above.
        hintLabel = new TapSprite(this, (scoreLabel.m_() - hintFrame.b()) - 5F, hintFrame);
        // scoreLabel is passed to both overloads of the scene's a method, and hintLabel only to
        // the second.
        game.getScene().a((c_2) scoreLabel);
        scoreLabel.a(inputText);
        game.getScene().a((org.anddev.andengine.d.d.e) scoreLabel);
        game.getScene().a((org.anddev.andengine.d.d.e) hintLabel);
    }

    /**
     * Stores the state and updates the screen for it. seats must not be empty, because seat 0
     * decides host or guest handling. Only phase 0 reaches the per-state blocks, and phase 1 just
     * moves to 2. FINISHED matches none of the later blocks, so its work ends here.
     */
    public final void setGameState(Tier state)
    {
    	gameState = state;
    	// Runs for every state and every phase value, before the phase test. slider comes from
    	// createLevel.
    	slider.start(gameState.getLevel());
		// The MASTER handling runs outside the phase test. No per-state block below matches
		// MASTER, so its work also ends in this block.
		if (state == Tier.MASTER) {
			slider.d(0);
			// Only the host reports lastValue and then resets it to "0". The two roles get
			// different values passed to counter.d.
			if (seats.get(0).getSide() == Side.HOST) {
				game.getRoomHandler().checkBossShaked(lastValue);
				lastValue = "0";
				counter.d(19);
			} else {
				counter.d(18);
			}
			if (seats.get(0).getSide() == Side.GUEST) {
				for (int i = 0; i < 6; i++) {
					characters[i].setBettingEnabled(false);
				}
			}
		}
        // The per-state blocks below each end with return.
        if(phase == 0)
        {
            // Gives each ball its owner from levelNames, then lets applyRecords push the posted
            // results into the seats before the characters are highlighted and settled.
            if(Tier.DIAMOND == gameState)
            {
                slider.d(1);
                for(int i = 0; i < balls.length; i++)
                    balls[i].setOwner(Level.fromString(levelNames[i]));

                crate.a(new org.anddev.andengine.d.a.i(0.5F, crate.r(), crate.h_(), crate.r(), -crate.j_()));
                for(int i = 0; i < powerUps.length; i++)
                    if(powerUps[i].m())
                        powerUps[i].a(false);

                applyRecords();
                // Checks every pair of ball and character, so a character whose level matches two
                // balls gets highlight twice. For a guest, the betting switch-off is repeated on
                // each of the three passes.
                for(int i = 0; i < 3; i++)
                {
                    for(int j = 0; j < 6; j++)
                    {
                    	if (seats.get(0).getSide() == Side.GUEST)
                    		characters[j].setBettingEnabled(false);

                        balls[i].a(true);
                        if(balls[i].getLevel() == characters[j].getLevel())
                            characters[j].highlight();
                    }

                }

                // Only characters that hold a bet are settled.
                for(int i = 0; i < 6; i++)
                    if(characters[i].hasBet())
                        characters[i].settle();

                return;
            }
            // Betting is switched on for all six characters whatever the seat 0 role.
            if(Tier.GOLD == gameState)
            {
                slider.d(1);
                crate.resetPosition();
                for(int i = 0; i < powerUps.length; i++)
                    powerUps[i].a(true);

                // The dock and panelFrame changes run only when the camera's n() value is above
                // 1.0. The panelFrame change, with ZoomOutCallback, passes an x of (800 -
                // panelFrame.m_()) / 2, so an m_ of 600 gives 100.
                if(game.getCamera().n() > 1.0F)
                {
                    dock.a(true);
                    for(int i = 0; i < 4; i++)
                        powerUps[i].a(true);

                    panelFrame.a(new org.anddev.andengine.d.a.i(0.5F, panelFrame.r(), (800F - panelFrame.m_()) / 2F, panelFrame.h_(), 0.0F, new ZoomOutCallback(this), org.anddev.andengine.h.a.a.a.a()));
                }
                counter.d(9);
                for(int i = 0; i < 6; i++)
                    characters[i].setBettingEnabled(true);

                return;
            }
            if(Tier.SILVER == gameState)
            {
                slider.d(1);
                // Only the host changes the dock, power-ups and panelFrame and shows the shake
                // message. Its panelFrame change, with ZoomInCallback, also passes a y of (480 -
                // panelFrame.j_()) / 2.
                if (seats.get(0).getSide() == Side.HOST) {
	                dock.a(false);
	                for(int i = 0; i < 4; i++)
	                    powerUps[i].a(false);
	
	                panelFrame.a(new org.anddev.andengine.d.a.i(0.5F, panelFrame.r(), (800F - panelFrame.m_()) / 2F, panelFrame.h_(), (480F - panelFrame.j_()) / 2F, new ZoomInCallback(this), org.anddev.andengine.h.a.a.a.a()));
	                game.setStatus(Texts.HOST_SHAKE_MESSAGE);
                }
                for(int i = 0; i < balls.length; i++)
                    if(balls[i].m())
                        balls[i].a(false);
                
                counter.d(12);
                // Every role ends by posting ScrollToCenterTask to the engine.
                game.getEngine().a(new ScrollToCenterTask(this));
                return;
            }
            // Host betting is switched back on. Every character's bet is cleared, and every seat's
            // finished flag is reset.
            if (Tier.PLATINUM == gameState) {
				if (seats.get(0).getSide() == Side.HOST) {
					for (int i = 0; i < 6; i++) {
						characters[i].setBettingEnabled(true);
					}
				}
				slider.d(0);
				crate.resetPosition();
				// The loop stops at the first button whose m() is false, so only a leading run of
				// buttons is changed.
				for (int k = 0; k < powerUps.length; k++) {
					if (powerUps[k].m()) {
						powerUps[k].a(false);
					} else {
						break;
					}
				}
				for (int j = 0; j < characters.length; j++) {
					characters[j].clearBet();
				}
				for (int j = 0; j < seats.size(); j++) {
					if (seats.get(j).getFinished()) {
						seats.get(j).setFinished(false);
					}
				}
				counter.d(4);
				return;
			}
			// Same as PLATINUM except that slider.d gets 1, only characters holding a bet are
			// cleared, and counter.d gets 18.
			if (state == Tier.BRONZE) {
				if (seats.get(0).getSide() == Side.HOST) {
					for (int i = 0; i < 6; i++) {
						characters[i].setBettingEnabled(true);
					}
				}
				slider.d(1);
				crate.resetPosition();
				for (int k = 0; k < powerUps.length; k++) {
					if (powerUps[k].m()) {
						powerUps[k].a(false);
					} else {
						break;
					}
				}
				for (int j = 0; j < characters.length; j++) {
					if (characters[j].hasBet()) {
						characters[j].clearBet();
					}
				}
				for (int j = 0; j < seats.size(); j++) {
					if (seats.get(j).getFinished()) {
						seats.get(j).setFinished(false);
					}
				}
				counter.d(18);
				return;
			}
        } else
        if(phase == 1)
            phase = 2;
    }

    @Override
    public final void showMessage(String s)
    {
        game.setStatus(s);
    }

    /**
     * A flag of true passes 0.1F to the new object and false passes 0.001F. PressHandler carries
     * the message and flag, and the object is registered with the scene.
     */
    @Override
    public final void showDialog(String message, boolean flag)
    {
    	org.anddev.andengine.c.b.c.b obj;
            float f = 0.001F;
            if(flag)
                f = 0.1F;
            obj = new org.anddev.andengine.c.b.c.b(f, false, new PressHandler(this, message, flag));
        game.getScene().a(obj);
    }

    /**
     * Shows a fixed notification text on the banner. Its SubmitAction keeps the sender id, message
     * and flag. A NotificationException is only printed, so the caller never sees the failure.
     * createBanner must have run first.
     */
    public final void notifyNewMail(String message, boolean flag, String userId)
    {
        try
        {
            banner.showNotification("B\u1EA1n c\u00F3 1 th\u01B0 m\u1EDBi", new SubmitAction(this, userId, message, flag));
        }
        catch(NotificationException notificationexception)
        {
            notificationexception.printStackTrace();
        }
    }

    /**
     * Only the reference is kept. applyRecords reads the list when the DIAMOND state arrives, so
     * it must be set before then.
     */
    public final void setMailList(Vector mailList)
    {
        this.mailList = mailList;
    }

    /**
     * createLevel creates every ball body in this world and registers each sprite-body link with
     * it, so this must be called first.
     */
    public final void setWorld(org.anddev.andengine.e.b.a.d world)
    {
        this.world = world;
    }

    /**
     * The order of the arguments decides the role of each texture: button, background, default,
     * font, secondary.
     */
    public final void setTextures(org.anddev.andengine.g.b.a texture, org.anddev.andengine.g.b.a texture1, org.anddev.andengine.g.b.a texture2, org.anddev.andengine.g.b.a texture3, org.anddev.andengine.g.b.a texture4)
    {
    	this.buttonTexture = texture;
        this.bgTexture = texture1;
        defaultTexture = texture2;
        fontTexture = texture3;
        this.secondaryTexture = texture4;
    }

    /**
     * The stage sits at the origin. hostSeat, the banner, the dock and panelFrame are all attached
     * to it.
     */
    public final void createStage(org.anddev.andengine.g.c.d.b frame)
    {
        stage = new org.anddev.andengine.d.f.d(0.0F, 0.0F, frame);
        game.getScene().a((c_2) stage);
    }

    /**
     * Android views may only be touched on the UI thread, so the setup goes into
     * PopupSetupRunnable on that thread. This method returns before the setup runs.
     */
    public final void runOnMainThread(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.b drawable2, RelativeLayout layout, final org.anddev.andengine.g.c.d.c region)
    {
        game.getActivity().runOnUiThread(new PopupSetupRunnable(this, drawable1, region, layout, drawable2));
    }

    /**
     * The banner is placed at 160, 10 inside stage, and its touch areas are registered with the
     * scene.
     */
    public final void createBanner(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.b.a texture)
    {
    	banner = new NotificationPanel(drawable1, drawable2, texture);
        banner.resetCounterColor();
        banner.a(160F, 10F);
        stage.a(banner);
        banner.registerTouchArea(game.getScene());
    }

    public final void createEffect(org.anddev.andengine.g.c.d.b arrayListTextureRegion, org.anddev.andengine.g.c.d.b shakeModifier, org.anddev.andengine.g.c.d.b stepParams)
    {
        effect = new LoadingProgress(arrayListTextureRegion, defaultTexture, shakeModifier, stepParams, Alignment.CENTER);
        game.getScene().a((c_2) effect);
        game.getScene().a((org.anddev.andengine.d.d.e) effect);
    }

    /**
     * x is 400 minus half of drawable1.b() and y is 240 minus half of drawable1.c(); values of 300
     * and 200 give 250, 140. Accept goes to FriendAction and decline to EnemyAction, and the box
     * is hidden right after it is added.
     */
    public final void createPopup(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.c.d.b drawable3)
    {
        popup = new MessengerBox(400 - drawable1.b() / 2, 240 - drawable1.c() / 2, drawable1, defaultTexture, drawable3, defaultTexture);
        popup.setAvatar(drawable2, region);
        popup.setAcceptListener(new FriendAction(this));
        popup.setDeclineListener(new EnemyAction(this));
        popup.attachButtons(game.getScene());
        game.getScene().a((c_2) popup);
        popup.hide();
    }

    /**
     * y is 470 minus drawable1.c(). The panel starts hidden, and each of its buttons is registered
     * with the scene on its own.
     */
    public final void createPlayerPanel(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.c.d.b drawable3, org.anddev.andengine.g.c.d.b drawable4)
    {
    	tower = new ResultPanel(400 - drawable1.b() / 2, 470 - drawable1.c(), drawable1, drawable2, region, drawable3, drawable4, defaultTexture, game);
        tower.setVisible(false);
        for(int i = 0; i < tower.getButtons().length; i++)
            game.getScene().a((org.anddev.andengine.d.d.e) tower.getButtons()[i]);

        game.getScene().a((c_2) tower);
    }

    /**
     * Characters 0 to 2 form a row at y 10 and characters 3 to 5 a row at logTexture.c() + 10.
     * Column x is (logTexture.b() + 10) * column + 30, so a b() of 100 gives 30, 140 and 250. All
     * six are children of dock, which goes into stage.
     */
    public final void createCharacterRows(org.anddev.andengine.g.c.d.b texturerx, org.anddev.andengine.g.c.d.b logTexture, org.anddev.andengine.g.c.d.c labelTexture, org.anddev.andengine.g.c.d.c blockTexture, org.anddev.andengine.g.c.d.b gridTexture, org.anddev.andengine.g.c.d.b textureRegion)
    {
        dock = new PlainSprite(400 - texturerx.b() / 2, 465 - texturerx.c(), texturerx);
        for(int i = 0; i < characters.length; i++)
        {
            if(i < 3)
            {
                characters[i] = new GameScene((logTexture.b() + 10) * i + 30, 10F, labelTexture.q(), logTexture, blockTexture.q(), gridTexture, i, buttonTexture, bgTexture, game, textureRegion);
            } else
            {
                characters[i] = new GameScene((logTexture.b() + 10) * (i - 3) + 30, logTexture.c() + 10, labelTexture.q(), logTexture, blockTexture.q(), gridTexture, i, buttonTexture, bgTexture, game, textureRegion);
            }
            game.getScene().a((org.anddev.andengine.d.d.e) characters[i]);
            dock.a(characters[i]);
        }

        stage.a(dock);
    }

    /**
     * The panel stays hidden until hideLoading fills and shows it.
     */
    public final void createRewardPanel(org.anddev.andengine.g.c.d.b drawable1, org.anddev.andengine.g.c.d.c region1, org.anddev.andengine.g.c.d.b drawable2, org.anddev.andengine.g.c.d.b drawable3, org.anddev.andengine.g.c.d.c region2, org.anddev.andengine.g.c.d.b drawable4, org.anddev.andengine.g.b.a texture)
    {
    	rewardPanel = new PlayerListPanel(drawable1, region1, drawable2, drawable3, region2, drawable4, texture, game);
        game.getScene().a((c_2) rewardPanel);
        game.getScene().a((org.anddev.andengine.d.d.e) rewardPanel);
        rewardPanel.setVisible(false);
    }

    /**
     * x is 400 minus half of playerSprite.b().
     */
    public final void createCounter(final org.anddev.andengine.g.c.d.c playerSprite)
    {
        counter = new FixedHeightSprite(400 - playerSprite.b() / 2, playerSprite.q());
        game.getScene().a((c_2) counter);
    }

    /**
     * All four buttons share the x value 800 - hudBar.m_() - region.b(), so createHudBar must run
     * first. Button i gets y = (region.c() / 2 + 10) * i; a c() of 60 gives 0, 40, 80 and 120. The
     * first three carry 100, 200 and 300.
     */
    public final void createPowerUps(org.anddev.andengine.g.c.d.c region, org.anddev.andengine.g.b.a texture)
    {
        for(int i = 0; i < 4; i++)
        {
            switch(i)
            {
            case 0:
                powerUps[0] = new ToggleButton(800F - hudBar.m_() - region.b(), (region.c() / 2 + 10) * 0, region.q(), texture, 100, powerUps);
                break;

            case 1:
                powerUps[1] = new ToggleButton(800F - hudBar.m_() - region.b(), (region.c() / 2 + 10) * 1, region.q(), texture, 200, powerUps);
                break;

            case 2:
                powerUps[2] = new ToggleButton(800F - hudBar.m_() - region.b(), (region.c() / 2 + 10) * 2, region.q(), texture, 300, powerUps);
                break;

            default:
                // the last button takes a text label instead of an amount
                powerUps[3] = new ToggleButton(800F - hudBar.m_() - region.b(), (region.c() / 2 + 10) * 3, region.q(), texture, Texts.get(R.string.dmmbinh), powerUps);
                break;
            }
            // Each button gets a(false) before being added to the scene through both overloads.
            powerUps[i].a(false);
            game.getScene().a((org.anddev.andengine.d.d.e) powerUps[i]);
            game.getScene().a((c_2) powerUps[i]);
        }
    }

    /**
     * These regions go into every seat addSeat makes, so this must run first. It also adds
     * hudBar and sideBar to the scene, so createHudBar and createSideBar must come before it.
     */
    public final void setFieldBounds(org.anddev.andengine.g.c.d.c drawable1, org.anddev.andengine.g.c.d.c drawable2, org.anddev.andengine.g.c.d.b textureRegion)
    {
    	ceilingBounds = drawable2;
        fieldBounds = drawable1;
        edgeBounds = textureRegion;
        game.getScene().a((org.anddev.andengine.d.d.e) hudBar);
        game.getScene().a((org.anddev.andengine.d.d.e) sideBar);
    }

    /**
     * Builds the ring area: panelFrame gets x (800 - m_) / 2 and y 0 inside stage. The crate is
     * centred in panelFrame, and the slider is centred on the crate. All three balls start at
     * panelFrame's centre. setWorld and createStage must precede this call.
     */
    public final void createLevel(org.anddev.andengine.g.c.d.c drawable1, org.anddev.andengine.g.c.d.c drawable2, org.anddev.andengine.g.c.d.c drawable3, org.anddev.andengine.g.c.d.c drawable4, org.anddev.andengine.g.c.d.b drawable5, org.anddev.andengine.g.c.d.b drawable6)
    {
        balls = new PhysicsSprite[3];
        panelFrame = new org.anddev.andengine.d.f.a(0.0F, 0.0F, drawable1);
        panelFrame.a((800F - panelFrame.m_()) / 2F, 0.0F);
        stage.a(panelFrame);
        // The ring's centre is half of panelFrame.m_() across and panelFrame.h_() plus half of
        // panelFrame.j_() down. Its radius is half of drawable2.b(), the same region the crate
        // uses.
        RingBarrier ring = new RingBarrier(panelFrame.m_() / 2F, panelFrame.h_() + panelFrame.j_() / 2F, drawable2.b() / 2, this);
        crate = new ClickableBounce((panelFrame.m_() - drawable2.b()) / 2F, (panelFrame.j_() - drawable2.c()) / 2F, drawable2, this);
        slider = new CountdownScene(drawable4.q(), drawable6, drawable5, this);
        slider.setPosition(crate.m_() / 2F - slider.m_() / 2F, crate.j_() / 2F - slider.j_() / 2F);
        for(int i = 0; i < 3; i++)
        {
        	balls[i] = new PhysicsSprite((panelFrame.m_() / 2F), (panelFrame.j_() / 2F), drawable3.q(), panelFrame);
        	PhysicsSprite physicsSprite = balls[i];
        	final org.anddev.andengine.e.b.a.d world2 = world;
        	final PhysicsSprite physicsSprite2 = balls[i];
        	final BodyType dynamicBody = BodyType.DynamicBody;
        	final FixtureDef defaultFixture = org.anddev.andengine.e.b.a.c.a();
            final float vs[] = physicsSprite2.F();
            final float x = vs[0];
            final float y = vs[1];
            final float ballRadius = physicsSprite2.n() * 0.5F;
            final float angle = physicsSprite2.s();
            final BodyDef bodyDefinition = new BodyDef();
            bodyDefinition.type = dynamicBody;
            // 32 pixels per physics meter
            bodyDefinition.position.x = x / 32.0F;
            bodyDefinition.position.y = y / 32.0F;
            bodyDefinition.angle = org.anddev.andengine.h.e.b(angle);
            final Body body2 = world2.a(bodyDefinition);
            final CircleShape circleShape = new CircleShape();
            defaultFixture.shape = circleShape;
            // The radius uses the same scale, so an n() of 64 gives 32 pixels and a body radius of
            // 1.
            circleShape.setRadius(ballRadius / 32.0F);
            body2.createFixture(defaultFixture);
            // Box2D copies the shape into the fixture when it is created, so the CircleShape can
            // be disposed of straight away.
            circleShape.dispose();
            physicsSprite.setBody(body2);
            // The connector joins the sprite to its body and is registered with the world, which
            // links the ball sprite to the physics simulation.
            org.anddev.andengine.e.b.a.a obj = new org.anddev.andengine.e.b.a.a(balls[i], balls[i].getBody());
            world.a(obj);
            panelFrame.a(balls[i]);
        }

        // The slider becomes a child of the crate, and the crate and the ring become children of
        // panelFrame after the balls. The slider and the crate are also registered with the scene.
        crate.a(slider);
        panelFrame.a(crate);
        ring.a(false);
        panelFrame.a(ring);
        game.getScene().a((org.anddev.andengine.d.d.e) slider);
        game.getScene().a((org.anddev.andengine.d.d.e) crate);
    }

    /**
     * Only the reference is stored. DIAMOND reads one entry per ball.
     */
    public final void setLevelNames(String levelNames[])
    {
        this.levelNames = levelNames;
    }

    @Override
    public final Tier getPlayerInfo()
    {
        return gameState;
    }

    /**
     * hostSeat must exist, which needs an earlier addSeat with Side.HOST. The index must be
     * within seats. The chosen seat is marked HOST, and its data is copied into the shared
     * hostSeat.
     */
    public final void setBossIndex(int seatIndex)
    {
        ((PlayerSeat)seats.get(seatIndex)).setSide(Side.HOST);
        // Copies the label, name, remaining, gender and elapsed values. The side and user id of
        // hostSeat are left as they were.
        hostSeat.setLabelText(((PlayerSeat)seats.get(seatIndex)).getLabel());
        hostSeat.setName(((PlayerSeat)seats.get(seatIndex)).getName());
        hostSeat.setRemaining(((PlayerSeat)seats.get(seatIndex)).getRemaining());
        hostSeat.setGender(((PlayerSeat)seats.get(seatIndex)).getGender());
        hostSeat.setElapsed(((PlayerSeat)seats.get(seatIndex)).getElapsed());
    }

    /**
     * Kept until the next MASTER state on the host, which passes it on and puts "0" back.
     */
    public final void setLastValue(String s)
    {
        lastValue = s;
    }

	/**
	 * PopupCloseArea gets f(0.3F) and a(false) before being added to the scene through both
	 * overloads. advance and closeResultPanel toggle it later.
	 */
	public final void createTimerBar(org.anddev.andengine.g.c.d.b frame) {
		timerBar = new PopupCloseArea(this, frame);
		timerBar.f(0.3F);
		timerBar.a(false);
		game.getScene().a((org.anddev.andengine.d.d.e) timerBar);
		game.getScene().a((c_2) timerBar);
	}

	@Override
	public final ActivityHost getSession() {
		return game;
	}

	private org.anddev.andengine.d.g.a queueDialogLabel;

	// Scrolls the text across the top bar; texts arriving meanwhile wait in the queue.
	public final void queueDialog(String pDalogText) {
		// When a text is already scrolling, the new one is only added to pendingDialogs. Only that
		// add holds the list's lock; the busy test and the busy assignment do not.
		if (busy) {
			synchronized (pendingDialogs) {
				pendingDialogs.add(pDalogText);
				return;
			}
		} else {
			busy = true;
			// The label is created once, on the first text, attached to floor and reused for every
			// later text. createFloor must have run.
			if (queueDialogLabel == null) {
				queueDialogLabel = new org.anddev.andengine.d.g.a(-100F, 0.0F, defaultTexture, "",
						500);
				floor.a(queueDialogLabel);
			}
			floor.a(true);
			queueDialogLabel.a(pDalogText);
			queueDialogLabel.a(0F, 0.0F, 0.0F);
			// The label is placed starting from screenWidth, 800, and QueueCallback is attached to
			// the new modifier.
			queueDialogLabel.a(screenWidth, (floor.j_() - queueDialogLabel.j_()) / 2F);
			org.anddev.andengine.d.a.i moveModifier = new org.anddev.andengine.d.a.i(13F, queueDialogLabel.r(), -queueDialogLabel.m_(), queueDialogLabel.h_(), queueDialogLabel.h_(), new QueueCallback(this));
			queueDialogLabel.a(moveModifier);
			return;
		}
	}

	/**
	 * Called when a ticker text has scrolled off, so the next queued text can be shown.
	 */
	final void fadeNextMessageOut() {
		// Only clears the flag. The next queueDialog call after this shows its text at once
		// instead of queueing it.
		busy = false;
	}

	public final void createHudBar(org.anddev.andengine.g.c.d.b playerSprite) {
		// x is the camera's g() value minus playerSprite.b() minus 2, and y is 14.
		hudBar = new ScrollPanel(game.getCamera().g() - (float) playerSprite.b() - 2.0F, 14F, playerSprite, playerSprite.c(), 0);
		game.getScene().a((c_2) hudBar);
		game.getScene().a((org.anddev.andengine.d.d.e) hudBar);
	}

	@Override
	public final ArrayList<PlayerSeat> getItems() {
		return seats;
	}

    /**
     * Shows the overlay and the message dialog addressed to userId, and calls a(false) on the
     * contact panel.
     */
    public final void startTurn(String userId)
    {
        overlay.setVisible(true);
        dialog.setVisibleWithResult(true, this);
        dialog.setRecipient(userId);
        launcher.a(false);
    }

    public final void createSideBar(org.anddev.andengine.g.c.d.b drawable1)
    {
        // Reads fontTexture, so setTextures must run before this.
        sideBar = new MessageLog(drawable1, drawable1.c(), fontTexture, game);
        game.getScene().a((c_2) sideBar);
        game.getScene().a((org.anddev.andengine.d.d.e) sideBar);
    }

    @Override
    public final void refresh()
    {
        game.openDialog(1);
    }

    @Override
    public final void clear()
    {
        // Hides the mode menu and shows the top-up panel. The charge-rate history is loaded only
        // on the first call.
        aimer.setVisible(false);
        topUp.setVisible(true, this);
        if(rewardCount == 0)
        {
            topUp.populateHistory(RoomEventHandler.loadChargeRate());
            rewardCount++;
        }
    }

    @Override
    public final void showLoading()
    {
        // Loads contacts with true and shows them in the contact panel. refreshAnswers loads with
        // false and leaves the panels as they are.
        Account users[] = ContactService.loadContacts(true);
        launcher.showContacts(users);
        launcher.a(true);
        aimer.setVisible(false);
        stage.a(false);
    }

    @Override
    public final void hideLoading()
    {
        // Fills the reward panel through ContactService and then shows it.
        ContactService.loadRichTop(rewardPanel);
        rewardPanel.setVisible(true);
    }

    public final void createFloor()
    {
        // Builds an 800 by 50 area at the origin, gives it f(0.2F) and a(false), and adds it to
        // the scene. queueDialog attaches its ticker label to it.
        floor = new org.anddev.andengine.d.c.c(0.0F, 0.0F, 800F, 50F);
        floor.a(0.0F, 0.0F, 0.0F);
        floor.f(0.2F);
        floor.a(false);
        game.getScene().a((c_2) floor);
    }

    /**
     * Null until addSeat has been called with Side.HOST.
     */
    public final PlayerSeat getHostSeat()
    {
        return hostSeat;
    }

    public final ResultPanel getPlayerPanel()
    {
        return tower;
    }

	public final org.anddev.andengine.d.f.d getTimerBar() {
		return timerBar;
	}

	public final ScrollPanel getHudBar() {
		return hudBar;
	}

	public final org.anddev.andengine.d.f.d getStage() {
		return stage;
	}

	/**
	 * Returns the field itself, which is null before createLevel.
	 */
	public final PhysicsSprite[] getBalls() {
		return balls;
	}

	public final ClickableBounce getCrate() {
		return crate;
	}

	public final GameScene[] getCharacters() {
		return characters;
	}

	public final ToggleButton[] getPowerUps() {
		return powerUps;
	}

	/**
	 * The host passes 0 to slider.d only when slider.P() is 1 and the state is PLATINUM or MASTER.
	 * A guest passes 1 whenever P() is 0. Phase 1 is moved to 2 here too.
	 */
	public final void updateGame() {
		topUp.updateSerialVisibility();
		if (phase == 0) {
			if (seats.get(0).getSide() == Side.HOST) {
				if ((slider.P() == 1)
						&& ((gameState == Tier.PLATINUM) || (gameState == Tier.MASTER))) {
					slider.d(0);
				}
			} else if (slider.P() == 0) {
				slider.d(1);
			}
		} else if (phase == 1) {
			phase = 2;
		}
		// While the state stays SILVER, each call on a guest plays the shake sound, moves the
		// crate and updates every ball's velocity. A failed sound load is only printed, so the
		// movement still runs.
		if (gameState == Tier.SILVER && seats.get(0).getSide() == Side.GUEST) {

			try {
				game.playSound(com.pelnomex.tcc.online.util2.SoundCue.SHAKE);
			} catch (IOException io) {
				io.printStackTrace();
			}

			crate.moveRandomly();
			for (int i = 0; i < balls.length; i++)
				balls[i].updateVelocity();
		}
	}

	/**
	 * A name can match more than one seat. A HOST player is in seats twice under the same name, so
	 * both copies get finishRound. A value that is not a valid long makes Long.parseLong throw
	 * NumberFormatException, and nothing here catches it.
	 */
	public final void applyRecords() {
		for (int i = 0; i < mailList.size(); i++) {
			Vector vector = (Vector) mailList.get(i);
			for (int j = 0; j < seats.size(); j++) {
				if (seats.get(j).getName()
						.equals(String.valueOf(vector.get(0)))) {
					long l = Long.parseLong(vector.get(1).toString());
					// Only seat 0 gets a sound, by comparing the posted number with its remaining
					// plus elapsed. With 500 and 200, a value of 900 plays QUESTION, 600 plays
					// ANSWER, and exactly 700 plays nothing.
					if( j == 0)
					{
	                    if(l > seats.get(0).getRemaining() + (seats.get(0)).getElapsed())
	                        try
	                        {
	                            game.playSound(com.pelnomex.tcc.online.util2.SoundCue.QUESTION);
	                        }
	                        catch(IOException ioexception) {
	                            ioexception.printStackTrace();
	                        }
	                    else
	                    if(l < seats.get(0).getRemaining() + (seats.get(0)).getElapsed())
	                        try
	                        {
	                        	 game.playSound(com.pelnomex.tcc.online.util2.SoundCue.ANSWER);
	                        }
	                        catch(IOException ioexception1) {
	                            ioexception1.printStackTrace();
	                        }
					}
					((PlayerSeat) seats.get(j)).finishRound(l);
				}
			}
		}
		
	}

	public final org.anddev.andengine.d.f.d getScoreLabel() {
		return scoreLabel;
	}

	public final MessengerBox getPopup() {
		return popup;
	}

	public final LoadingProgress getEffect() {
		return effect;
	}

	/**
	 * Checks the panels in a fixed order and changes only the first whose m() is true. The top-up
	 * panel in mode 0 closes back to the mode menu, while any other mode is reset instead. When
	 * none matches, the timer bar and mode menu are shown.
	 */
	public final void advance() {
		if (launcher.m()) {
			aimer.setVisible(true);
			stage.a(true);
			launcher.a(false);
		} else if (topUp.m() && topUp.getMode() == 0) {
			topUp.setVisible(false, this);
			aimer.setVisible(true);
		} else if (transferDialog.m()) {
			transferDialog.a(false);
			aimer.setVisible(true);
		} else if (topUp.m() && topUp.getMode() != 0) {
			topUp.resetTopUpState(this);
		} else if (tower.m()) {
			tower.setVisible(false);
			timerBar.a(false);
		} else if (rewardPanel.m()) {
			rewardPanel.setVisible(false);
			aimer.setVisible(true);
		} else if (aimer.m()) {
			aimer.setVisible(false);
			timerBar.a(false);
			counter.a(true);
		} else if (dialog.m()){
			launcher.a(true);
			overlay.setVisible(false);
			dialog.setVisibleWithResult(false, this);
		} else {
			timerBar.a(true);
			aimer.setVisible(true);
			counter.a(false);
		}
	}

	/**
	 * Closes the player panel, the same as the back key does when it is open.
	 */
	public final void closeResultPanel() {
		tower.setVisible(false);
		timerBar.a(false);
	}

	/**
	 * Called before leaving for the SMS app: the connection's keep-alive uses its shorter wait.
	 */
	public final void pause() {
		game.getConnection().useShortTimeout();
	}

	/**
	 * Unlike showLoading, this passes false to loadContacts and does not change which panels are
	 * shown.
	 */
	public final void refreshAnswers() {
        Account[] as = ContactService.loadContacts(false);
        launcher.showContacts(as);
	}

	/**
	 * Returns the field as is; it is not set anywhere in this class.
	 */
	public final TransferDialog getDialog()
    {
        return transferDialog;
    }
}
