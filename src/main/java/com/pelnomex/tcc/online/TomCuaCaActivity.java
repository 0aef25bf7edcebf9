/*
 * Runs one game table screen: it builds the camera, engine and scene, loads every texture, font
 * and preloaded sound, and hands them to a PlayScene that lays out and runs the table. onCreate
 * reads the table's extras and registers a RoomEventHandler on the shared ServerConnection client.
 * p_ stores the engine that q_ and t_ use, and u_ needs the scene from q_ and the resources from
 * t_, so these must run in that order. Other parts of the program reach the activity through the
 * ActivityHost methods, which expose the scene, camera, connection and PlayScene, post work to the
 * UI thread, play cue sounds and add or remove players. Motion readings can trigger a shake that
 * moves the crate, and finish clears the static table state shared with the lobby.
 */
package com.pelnomex.tcc.online;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.Display;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.a.d.net.SocketConnection;
import com.app.ui.progress.LoadingProgress;
import com.badlogic.gdx.math.Vector2;
import com.pelnomex.tcc.online.lobby.ChooseScene;
import com.pelnomex.tcc.online.menu.PlayScene;
import com.pelnomex.tcc.online.menu.Tier;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.table.PlayerInfo;
import com.pelnomex.tcc.online.table.PlayerSeat;
import com.pelnomex.tcc.online.table.Seat;
import com.pelnomex.tcc.online.table.Side;
import com.pelnomex.tcc.online.util.ProgressBaseActivity;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;
import com.pelnomex.tcc.online.util2.SoundFiles;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.Vector;

import org.anddev.andengine.d.a.i;
import org.anddev.andengine.e.b.a.d;
import org.anddev.andengine.g.b.a;
import org.anddev.andengine.g.c.d.b;
import org.anddev.andengine.sensor.a.h;

/**
 * Implements ActivityHost so PlayScene, RoomEventHandler and the listener classes can reach engine
 * objects and UI-thread helpers without holding a concrete activity type.
 */
public class TomCuaCaActivity extends ProgressBaseActivity implements ActivityHost, h
{
    private org.anddev.andengine.d.d.b mainScene;
    private Timer shakeTimer;
    private org.anddev.andengine.c.a.c camera;
    /**
     * Filled through addPlayer, presumably by roomHandler.loadPlayers in u_, and read once in u_
     * to create the seats; u_ adds no seats if it stays empty.
     */
    private ArrayList playerInfos;
    private Vibrator vibrator;
    /**
     * Taken from the TableID extra, or 0 if that extra is missing; sent as a string to leaveRoom
     * by leaveTable.
     */
    private int tableId;
    private String tableNumber;
    private String serverName;
    /**
     * Copied from the static ChooseScene.cachedTables in onCreate, before finish nulls the static,
     * and passed to loadPlayers in u_.
     */
    private Vector cachedTables;
    private Vector spareItems = new Vector<>();
    private Texts texts;

    /**
     * Root view that holds the engine view; it is also passed to playScene.runOnMainThread in u_.
     */
    RelativeLayout rootLayout;
    /**
     * Friend and enemy name fields that back dialogs 5 and 6; Android reuses each dialog, so typed
     * text can remain until the clear listeners run.
     */
    EditText friendNameInput;
    EditText enemyNameInput;
    /**
     * The three contact values are only written by selectContact; the code shown never reads them.
     */
    String contactName;
    int contactType;
    int contactId;

    // accelerometer shake detection
    private long lastShakeTime = 0L;
    private float lastX;
    private float lastY;
    private float lastZ = 0.0F;

    /**
     * Created during field initialisation with this activity as host, so it exists before
     * onCreate; the layout and game objects come later in u_.
     */
    PlayScene playScene = new PlayScene(this);
    /**
     * Set to true only near the end of u_, after every panel except the floor has been created.
     */
    boolean ready = false;
    private String roomId;
    private org.anddev.andengine.g.c.a.a.a_2 barAtlas;
    private b barRegion;
    private org.anddev.andengine.g.c.a.a.a_2 bgAtlas;
    private b bgRegion;
    private d physicsWorld;
    private org.anddev.andengine.g.c.a.a.a_2 textTopAtlas;
    private org.anddev.andengine.g.c.a.a.a_2 messageBoxAtlas;
    private b loading1Region;
    private b loading2Region;
    b messageBoxRegion;
    private b boxTbRegion;
    private org.anddev.andengine.g.c.a.a.a_2 chuAtlas;
    private b chuRegion;
    org.anddev.andengine.g.c.d.c textTopSprite;
    private org.anddev.andengine.g.c.d.c dishSprite;
    private org.anddev.andengine.g.c.d.c avatarSprite;
    private org.anddev.andengine.g.c.d.c bowlSprite;
    private org.anddev.andengine.g.c.a.a.a_2 bowlAtlas;
    private org.anddev.andengine.g.c.d.c tccSprite;
    private org.anddev.andengine.g.c.a.a.a_2 ttAtlas;
    b ttRegion;
    private org.anddev.andengine.g.c.a.a.a_2 dishAtlas;
    private org.anddev.andengine.g.c.a.a.a_2 tccAtlas;
    private org.anddev.andengine.g.c.a.a.a_2 emptyAtlas;
    private org.anddev.andengine.g.c.d.c khungaSprite;
    private org.anddev.andengine.g.c.a.a.a_2 khungaAtlas;
    private org.anddev.andengine.g.c.a.a.a_2 switchAtlas;
    private org.anddev.andengine.g.c.d.c onOffSprite;
    private b backRegion;
    private org.anddev.andengine.g.c.a.a.a_2 box1Atlas;
    private org.anddev.andengine.g.c.d.c box1Sprite;
    private org.anddev.andengine.g.c.a.a.a_2 backAtlas;
    b backgroundRegion;
    private org.anddev.andengine.g.c.a.a.a_2 backgroundAtlas;
    private b addRegion;
    private org.anddev.andengine.g.c.a.a.a_2 addAtlas;
    private org.anddev.andengine.g.c.d.c mtSprite;
    private b thuRegion;
    private b thu1Region;
    private org.anddev.andengine.g.c.a.a.a_2 thuAtlas;
    private b handRegion;
    private b processRegion;
    private org.anddev.andengine.g.c.d.c playButtonSprite;
    private org.anddev.andengine.g.c.a.a.a_2 playAtlas;
    /**
     * Three labels, two name options and cancel, shown as a list by dialog 7 through
     * choiceAdapter.
     */
    private String[] choices;
    private ArrayAdapter choiceAdapter;
    private org.anddev.andengine.g.c.a.a.a_2 loadingAtlas;
    b btnShortRegion;
    private org.anddev.andengine.g.c.a.a.a_2 menuAtlas;
    b boxTtRegion;
    private b boxChuaAvatarRegion;
    private b boxTtNganRegion;
    private b strockeRegion;
    private b boxChuaTccRegion;
    private b tienCuocRegion;
    private b xemTienRegion;
    private org.anddev.andengine.g.c.d.c tccBoxSprite;
    private org.anddev.andengine.g.c.d.c datCuocSprite;
    private org.anddev.andengine.g.c.a.a.a_2 datCuocAtlas;
    private org.anddev.andengine.g.c.a.a.a_2 betFontAtlas;
    private a sansFont;
    private a font16;
    private org.anddev.andengine.g.c.a.a.a_2 fontAtlas16;
    private a font33;
    private a font32;
    private org.anddev.andengine.g.c.a.a.a_2 font33Atlas;
    private org.anddev.andengine.g.c.a.a.a_2 font32Atlas;
    private org.anddev.andengine.g.c.a.a.a_2 blackBgAtlas;
    private b blackBgRegion;
    private org.anddev.andengine.g.c.a.a.a_2 ttDaiAtlas;
    b ttDaiRegion;
    private org.anddev.andengine.g.c.a.a.a_2 buttonAtlas;
    b button1Region;
    private org.anddev.andengine.g.c.a.a.a_2 titleAtlas;
    a titleFont;
    private org.anddev.andengine.g.c.a.a.a_2 priceAtlas;
    private a priceFont;
    private org.anddev.andengine.g.c.a.a.a_2 smallFontAtlas;
    private a smallFont;
    b chatButtonRegion;
    private org.anddev.andengine.g.c.a.a.a_2 boxChatAtlas;
    private b boxChatRegion;
    private org.anddev.andengine.g.c.a.a.a_2 boxGoTextAtlas;
    b boxGoTextRegion;
    private org.anddev.andengine.g.c.a.a.a_2 chatFontAtlas;
    private a chatFont16;
    private org.anddev.andengine.a.a.a sound0;
    private org.anddev.andengine.a.a.a sound1;
    private org.anddev.andengine.a.a.a sound4;
    private org.anddev.andengine.a.a.a sound2;
    private org.anddev.andengine.a.a.a sound3;
    private org.anddev.andengine.a.a.a tienSound;
    private org.anddev.andengine.a.a.a sound5;
    /**
     * Loaded once in t_ and reused by playSound cue 7; tienSound is likewise reused by cue 6.
     */
    private org.anddev.andengine.a.a.a xocSound;
    private org.anddev.andengine.g.c.a.a.a_2 tBoxAtlas;
    private b bg2Region;
    private org.anddev.andengine.g.c.a.a.a_2 bigFontAtlas;
    a bigFont;
    private b xuRegion;

    @Override
    public final org.anddev.andengine.c.a_2 getEngine()
    {
        // Returns the engine that the superclass holds, not the c_3 field that p_ stores.
        return super.a();
    }

    @Override
    public final void openDialog(int dialogId)
    {
        // Android builds each id through onCreateDialog the first time only, so ids 1, 5, 6 and 7
        // are the ones that show anything.
        showDialog(dialogId);
    }

    @Override
    public final void selectContact(int contactId, String name, int type)
    {
        this.contactId = contactId;
        contactName = name;
        contactType = type;
    }

    @Override
    public final void bindInput(EditText input)
    {
    	// Sends a synthetic down event and then an up event at (0, 0) with the current uptime, so
    	// the field reacts as if tapped.
    	MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0);
    	input.dispatchTouchEvent(event);
    	input.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0, 0));
    }

    @Override
    public final void runCallback(ActionCallback call)
    {
        // Wraps the callback so it runs on the UI thread even when called from an engine or
        // network thread.
        runOnUiThread(new CallbackRunnable(this, call));
    }

    @Override
    public final void addPlayer(PlayerInfo data)
    {
        // Only appends; duplicates are kept, and u_ creates one seat for each entry it finds.
        playerInfos.add(data);
    }

    @Override
    public final void playSound(com.pelnomex.tcc.online.util2.SoundCue sound) throws IOException
    {
        // Passes the mfx/ prefix before the switch, so the file names picked below are given as
        // bare names.
        org.anddev.andengine.a.a.b.a("mfx/");
        switch (sound.getValue())
        {
        // Cues 0 to 5 load a new sound on every call from a randomly chosen file of their list and
        // keep only the last one in the field; cues 6 and 7 replay the sounds preloaded in t_, so
        // t_ must have run and loaded them first.
        case 5:
            sound5 = org.anddev.andengine.a.a.b.a(m(), getApplicationContext(), SoundFiles.farewellSounds[randomIndex(SoundFiles.farewellSounds.length)]);
            sound5.f();
            sound5.d();
            break;
        case 6:
            tienSound.f();
            tienSound.d();
            break;
        case 7:
        	// The shake sound plays only while xocSound.c() returns false.
        	if(!xocSound.c()){
        		xocSound.f();
                xocSound.d();
        	}
            break;
        case 4:
            sound4 = org.anddev.andengine.a.a.b.a(m(), getApplicationContext(), SoundFiles.answerSounds[randomIndex(SoundFiles.answerSounds.length)]);
            sound4.f();
            sound4.d();
            break;
        case 3:
            sound3 = org.anddev.andengine.a.a.b.a(m(), getApplicationContext(), SoundFiles.questionSounds[randomIndex(SoundFiles.questionSounds.length)]);
            sound3.f();
            sound3.d();
            break;
        case 2:
            sound2 = org.anddev.andengine.a.a.b.a(m(), getApplicationContext(), SoundFiles.moBatSounds[randomIndex(SoundFiles.moBatSounds.length)]);
            sound2.f();
            sound2.d();
            break;
        case 1:
            sound1 = org.anddev.andengine.a.a.b.a(m(), getApplicationContext(), SoundFiles.noiseSounds[randomIndex(SoundFiles.noiseSounds.length)]);
            sound1.f();
            sound1.d();
            break;
        case 0:
            sound0 = org.anddev.andengine.a.a.b.a(m(), getApplicationContext(), SoundFiles.confirmSounds[randomIndex(SoundFiles.confirmSounds.length)]);
            sound0.f();
            sound0.d();
            break;
        default:
            break;
        }
    }

    private static int randomIndex(int max)
    {
        // Returns 0 to max - 1. Random.nextInt throws IllegalArgumentException when max is 0, so
        // every SoundFiles array used in playSound must be non-empty.
        return new Random().nextInt(max);
    }

    /**
     * Synchronized so two removals cannot run over the same item list at once; it returns at once
     * if the scene has no item list yet.
     */
    @Override
    public final synchronized void removePlayer(String player)
    {
        if (playScene.getItems() == null)
        {
            return;
        }
        // Removes every non-zero-h_() seat with the given name, not just the first. Worked case:
        // with items [A, B, C] and B removed at i = 1, i drops to 0 and then rises to 1 again, so
        // C, which moved to index 1, is still checked.
        for (int i = 0; i < playScene.getItems().size(); ++i)
            if (((PlayerSeat) playScene.getItems().get(i)).getName().equals(player)
                && ((PlayerSeat) playScene.getItems().get(i)).h_() != 0.0F)
            {
                // The seat is removed from the HUD bar before it is removed from the item list, so
                // both stop holding it.
                playScene.getHudBar().removeItem((org.anddev.andengine.d.e.a) playScene.getItems().get(i));
                if (((PlayerSeat) playScene.getItems().get(i)).h_() == 0.0F)
                {
                    continue;
                }
                playScene.getItems().remove(i);
                --i;
            }
    }

    @Override
    public final void attachEntity(org.anddev.andengine.d.e.a area)
    {
        // The cast means only entities of that scene type can be attached; anything else throws
        // ClassCastException.
        mainScene.a((org.anddev.andengine.d.d.e) area);
    }

    @Override
    public final void slide(org.anddev.andengine.d.e.a entity, int x, int y, int scale)
    {
        // Moves the entity by x * scale and y * scale over 0.05; with x = 2, y = -1 and scale = 10
        // the end values are the start values plus 20 and minus 10. SlideStateHandler gets the
        // same x, y, scale and entity.
        entity
            .a(new i(0.05F, entity.r(), entity.r() + (float) (x * scale), entity.h_(), entity.h_()
                + (float) (y * scale), new SlideStateHandler(this, x, y, scale, entity),
                org.anddev.andengine.h.a.a.a.a()));
    }

    @Override
    public final void a(org.anddev.andengine.sensor.a.a event)
    {
        // Readings closer than 100 ms to the last one handled are dropped, and then the previous
        // values are not updated either.
        long curTime = System.currentTimeMillis();
        if (curTime - lastShakeTime > 100)
        {
            long diffTime = curTime - lastShakeTime;
            lastShakeTime = curTime;
            float x = event.a();
            float y = event.b();
            float z = event.c();
            // Change in the summed axes divided by the elapsed milliseconds, times 10000. Worked
            // case: the sum goes from 9 to 24 within 150 ms, so 15 / 150 * 10000 = 1000, not a
            // shake; a change of 20 gives about 1333, a shake; a change of 1 gives about 67, below
            // 100, so the vibration stops.
            float speed = Math.abs(x + y + z - lastX - lastY - lastZ) / diffTime * 10000.0F;
            // A shake acts only above 1000, in the SILVER state, and when the first item is a
            // HOST seat. getItems() must hold at least one element whenever the speed passes
            // 1000.
            if (speed > 1000.0F && playScene.getPlayerInfo() == Tier.SILVER && ((PlayerSeat) playScene.getItems().get(0)).getSide() == Side.HOST)
            {
                // Restarts the crate: E(), then a reset to its start position, then a random move,
                // in that order.
                playScene.getCrate().E();
                playScene.getCrate().resetPosition();
                playScene.getCrate().moveRandomly();
                try
                {
                    playSound(com.pelnomex.tcc.online.util2.SoundCue.SHAKE);
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
                // Vibrates for 2000 ms; the status check below runs 300 ms after that.
                vibrator.vibrate(2000L);
                // Cancelling any earlier timer leaves at most one pending StatusCheckTask, so
                // repeated shakes push the check back instead of stacking checks.
                if (shakeTimer != null)
                {
                    shakeTimer.cancel();
                }
                playScene.setLastValue("1");
                shakeTimer = new Timer();
                shakeTimer.schedule(new StatusCheckTask(this), 2300L);
            }
            else if (speed < 100.0F)
            {
                vibrator.cancel();
            }
            lastX = x;
            lastY = y;
            lastZ = z;
        }
    }

    @Override
    public final org.anddev.andengine.d.d.b getScene()
    {
        return mainScene;
    }

    @Override
    public final void setStatus(String message)
    {
        // Posts the message to the UI thread inside a ShortToastRunnable, so any thread may call
        // this.
        runOnUiThread(new ShortToastRunnable(this, message));
    }

    @Override
    public final org.anddev.andengine.c.a.c getCamera()
    {
        return camera;
    }

    @Override
    public final PlayScene getGameClient()
    {
        return playScene;
    }

    @Override
    public final SocketConnection getConnection()
    {
        // Static, so every screen that reads ServerConnection.currentClient shares this connection
        // object with this activity.
        return ServerConnection.currentClient;
    }

    RoomEventHandler roomHandler;

    @Override
    public final RoomEventHandler getRoomHandler()
    {
        return roomHandler;
    }

    @Override
    public void finish()
    {
        // Clears the static state set for this table so it does not carry over to a later screen,
        // its push handler on the shared connection included (the lobby sets its own on return).
        ChooseScene.cachedTables = null;
        Tier.debugMode = false;
        ServerConnection.currentClient.addListener(null);
        super.finish();
    }

    @Override
    public final LoadingProgress getLoadingProgress()
    {
        return playScene.getEffect();
    }
    
    @Override
	public final void reset() {
    	playScene.advance();
	}

    @Override
    public final int getTableId()
    {
        return tableId;
    }

    @Override
    public final Context getContext()
    {
        return this;
    }

    @Override
    public final Activity getActivity()
    {
        return this;
    }
    
	public final void leaveTable() {    	
    	// The leave request goes out before finish, which detaches listeners from the shared
    	// connection and clears the static table state.
    	roomHandler.leaveRoom(String.valueOf(tableId));
    	finish();
	}
    
    @Override
    public void onBackPressed() {
    	
    	// Back does not close the activity; like reset and the options menu, it hands control to
    	// playScene.advance.
    	playScene.advance(); 
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Turned on for the life of this table screen; finish sets it back to false.
        Tier.debugMode = true;
        texts = new Texts();
        // Sound starts unmuted here; u_ sets muted to true before loading the players.
        GameConfig.muted = false;
        playerInfos = new ArrayList();
        roomHandler = new RoomEventHandler(this);
        // Registered before the extras are read, so room events can reach the handler while the
        // screen is still being built.
        ServerConnection.currentClient.addListener(roomHandler);
        // getExtras returns null for an intent without extras, and the next line would then throw,
        // so callers must supply RoomID, TableID, TableNumber and ServerName.
        Bundle extra = getIntent().getExtras();
        roomId = extra.getString("RoomID");
        tableId = extra.getInt("TableID");
        cachedTables = ChooseScene.cachedTables;
        tableNumber = extra.getString("TableNumber");
        serverName = extra.getString("ServerName");
        friendNameInput = new EditText(this);
        enemyNameInput = new EditText(this);
        choices = new String[] { Texts.nameOption, Texts.nameOption2, Texts.cancel };
        choiceAdapter = new ArrayAdapter(this, R.layout.simplelist, choices);
        rootLayout = new RelativeLayout(this);
        // -1 by -1 is MATCH_PARENT in both directions, so the root layout fills the window.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        d_3 = new org.anddev.andengine.g.f.i(this);
        d_3.a(c_3);
        d_3.setZOrderOnTop(false);
        // The engine view is sized by createLayoutParams, while the root layout itself fills the
        // window.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ProgressBaseActivity.createLayoutParams());
        rootLayout.addView(d_3, params2);
        setContentView(rootLayout, params);
    }

    /**
     * Android builds each id once and reuses the dialog, so the same friendNameInput and
     * enemyNameInput views back every showing. Ids other than 1, 5, 6 and 7 yield null.
     */
    @Override
    protected Dialog onCreateDialog(int id)
    {
        Dialog dialog = null;
        switch (id)
        {
        case 1:
            // The accept label is on the negative button and runs LeaveTableClickListener; the
            // unaccept label is on the positive button and only dismisses.
            dialog = new AlertDialog.Builder(this).setTitle(Texts.getString(R.string.warning))
                .setMessage(R.string.warning_content).setNegativeButton(Texts.getString(R.string.accept), new LeaveTableClickListener(this))
                .setPositiveButton(Texts.getString(R.string.unaccept), new DismissClickListener(this)).create();
            break;
        case 6:
            // The enemy name dialog confirms through ConfirmNameListener, while the friend name
            // dialog below uses NameSubmitClickListener; each has its own cancel listener for its
            // field.
            dialog = new AlertDialog.Builder(this)
                .setTitle(Texts.nameTitle2).setView(enemyNameInput)
                .setNegativeButton(Texts.confirm, new ConfirmNameListener(this))
                .setPositiveButton(Texts.cancel, new ClearEnemyNameListener(this)).create();
            break;
        case 5:
            dialog = new AlertDialog.Builder(this)
                .setTitle(Texts.nameTitle).setView(friendNameInput)
                .setNegativeButton(Texts.confirm, new NameSubmitClickListener(this))
                .setPositiveButton(Texts.cancel, new ClearFriendNameListener(this)).create();
            break;
        case 7:
            // Lists the three choices from onCreate; ChoiceDialogListener handles the chosen
            // position.
            dialog = new AlertDialog.Builder(this).setAdapter(choiceAdapter, new ChoiceDialogListener(this)).create();
            break;
        default:
            break;
        }
        return dialog;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu paramMenu)
    { 
    	// Returning false keeps Android from showing an options menu; the menu key is used only to
    	// call advance.
    	playScene.advance();
        return false;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    protected void onResume()
    {
        try
        {
            // Any exception from super.onResume is caught and ignored, so the activity stays open
            // after it.
            super.onResume();
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public final org.anddev.andengine.c.a_2 p_()
    {
        camera = new org.anddev.andengine.c.a.c();
        Display display = getWindowManager().getDefaultDisplay();
        float w = display.getWidth();
        float h = display.getHeight();
        // Scale factors against an 800 by 480 reference; a 1280 by 720 display gives 1.6 and 1.5.
        GameConfig.scrollSpeed = w / 800.0F;
        GameConfig.scrollMax = h / 480.0F;
        org.anddev.andengine.c.c.a_2 option = new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE,
            new org.anddev.andengine.c.c.a.c(w, h), camera).k();
        option.b().b();
        // Stored in c_3 because t_ and q_ reach the engine through that field.
        c_3 = new org.anddev.andengine.c.a_2(option);
        return c_3;
    }

    @Override
    public final org.anddev.andengine.d.d.b q_()
    {
        try
        {
            // StrictMode first appeared in API level 9, so it is only touched on SDK versions
            // above 8.
            if (Build.VERSION.SDK_INT > 8)
            {
                // Logs disk reads, disk writes and network use on the calling thread instead of
                // crashing; if building the policy throws, the LAX policy is set instead.
                StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectDiskReads().detectDiskWrites().detectNetwork()
                        .penaltyLog().build());
            }
        }
        catch (Exception e1)
        {
            e1.printStackTrace();
            try
            {
                if (Build.VERSION.SDK_INT > 8)
                {
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.LAX);
                }
            }
            catch (Exception e2)
            {
                e2.printStackTrace();
            }
        }
        c_3.a(new org.anddev.andengine.d.h.c());
        mainScene = new org.anddev.andengine.d.d.b();
        mainScene.e();
        // UpdateHandler is attached to the scene here, before u_ fills it.
        mainScene.a(new UpdateHandler(this));
        return mainScene;
    }

    @Override
    public final void t_()
    {
    	org.anddev.andengine.g.c.a.a.b.a("gfx/Menu/");
    	menuAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 1024, org.anddev.andengine.g.c.f.b);
        // Images in one atlas sit at separate offsets: box-tt at y 0, box-chua-avatar at 341,
        // box-tt-ngan at 450 and btn_short at 600, inside a 1024 high atlas.
        boxTtRegion = org.anddev.andengine.g.c.a.a.b.a(menuAtlas, this, "boxtt.png", 0, 0);
        boxChuaAvatarRegion = org.anddev.andengine.g.c.a.a.b.a(menuAtlas, this, "box-chua-avatar.png", 0, 341);
        boxTtNganRegion = org.anddev.andengine.g.c.a.a.b.a(menuAtlas, this, "box-tt-ngan.png", 0, 450);
        btnShortRegion = org.anddev.andengine.g.c.a.a.b.a(menuAtlas, this, "btn_short.png", 0, 600);
        c_3.f().a(menuAtlas);
    	
        blackBgAtlas = new org.anddev.andengine.g.c.a.a.a_2(1024, 512, org.anddev.andengine.g.c.f.b);
        blackBgRegion = org.anddev.andengine.g.c.a.a.b.a(blackBgAtlas, this, "BlackBG.png", 0, 0);
        c_3.f().a(blackBgAtlas);
        
        tBoxAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 256, org.anddev.andengine.g.c.f.f);
        boxTbRegion = org.anddev.andengine.g.c.a.a.b.a(tBoxAtlas, this, "box-tb.png", 0, 0);
        c_3.f().a(tBoxAtlas);

        loadingAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        loading1Region = org.anddev.andengine.g.c.a.a.b.a(loadingAtlas, this, "loading1.png", 0, 0);
        // loading2 starts at x 101, next to loading1 at x 0 in the same atlas.
        loading2Region = org.anddev.andengine.g.c.a.a.b.a(loadingAtlas, this, "loading2.png", 101, 0);
        c_3.f().a(loadingAtlas);

        org.anddev.andengine.g.c.a.a.b.a("gfx/Tool/");
        barAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 1024, org.anddev.andengine.g.c.f.f);
        barRegion = org.anddev.andengine.g.c.a.a.b.a(barAtlas, this, "BarNV.png", 0, 0);
        c_3.f().a(barAtlas);

        playAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        playButtonSprite = org.anddev.andengine.g.c.a.a.b.a(playAtlas, this, "play-button.png", 0, 0, 1, 2);
        handRegion = org.anddev.andengine.g.c.a.a.b.a(playAtlas, this, "hand.png", 140, 0);
        processRegion = org.anddev.andengine.g.c.a.a.b.a(playAtlas, this, "process.png", 300, 0);
        c_3.f().a(playAtlas);
        
        bgAtlas = new org.anddev.andengine.g.c.a.a.a_2(1024, 512, org.anddev.andengine.g.c.f.f);
        bgRegion = org.anddev.andengine.g.c.a.a.b.a(bgAtlas, this, "bg3.png", 0, 0);
        c_3.f().a(bgAtlas);
        
        textTopAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 2048, org.anddev.andengine.g.c.f.f);
        // text-top is split 1 by 21; u_ passes its q() value to createModeMenu.
        textTopSprite = org.anddev.andengine.g.c.a.a.b.a(textTopAtlas, this, "text-top.png", 0, 0, 1, 21);
        c_3.f().a(textTopAtlas);

        chuAtlas = new org.anddev.andengine.g.c.a.a.a_2(128, 128, org.anddev.andengine.g.c.f.b);
        chuRegion = org.anddev.andengine.g.c.a.a.b.a(chuAtlas, this, "chu.png", 0, 0);
        c_3.f().a(chuAtlas);

        priceAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        priceFont = new a(priceAtlas, Typeface.DEFAULT_BOLD, 24.0F, true, -1);
        c_3.g().a(priceFont);
        c_3.f().a(priceAtlas);

        fontAtlas16 = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        font16 = new a(fontAtlas16, Typeface.DEFAULT_BOLD, 16F, true, -1);
        c_3.g().a(font16);
        c_3.f().a(fontAtlas16);
        
        font33Atlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        font33 = new a(font33Atlas, Typeface.DEFAULT_BOLD, 33F, true, -1);
        c_3.g().a(font33);
        c_3.f().a(font33Atlas);
        
        font32Atlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        font32 = new a(font32Atlas, Typeface.DEFAULT_BOLD, 32F, true, -65536);
        c_3.g().a(font32);
        c_3.f().a(font32Atlas);
        
        chatFontAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.b);
        chatFont16 = new a(chatFontAtlas, Typeface.DEFAULT_BOLD, 16F, true, -1);
        c_3.g().a(chatFont16);
        c_3.f().a(chatFontAtlas);

        boxGoTextAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        boxGoTextRegion = org.anddev.andengine.g.c.a.a.b.a(boxGoTextAtlas, this, "box-go-text-chat.png", 0, 0);
        chatButtonRegion = org.anddev.andengine.g.c.a.a.b.a(boxGoTextAtlas, this, "chat-button.png", 0, 38);
        c_3.f().a(boxGoTextAtlas);

        box1Atlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        box1Sprite = org.anddev.andengine.g.c.a.a.b.a(box1Atlas, this, "box1.png", 0, 0, 1, 1);
        avatarSprite = org.anddev.andengine.g.c.a.a.b.a(box1Atlas, this, "avatar-nho.png", 129, 0, 1, 2);
        c_3.f().a(box1Atlas);

        boxChatAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 512, org.anddev.andengine.g.c.f.f);
        boxChatRegion = org.anddev.andengine.g.c.a.a.b.a(boxChatAtlas, this, "box-chat.png", 0, 0);
        c_3.f().a(boxChatAtlas);

        thuAtlas = new org.anddev.andengine.g.c.a.a.a_2(128, 128, org.anddev.andengine.g.c.f.f);
        thuRegion = org.anddev.andengine.g.c.a.a.b.a(thuAtlas, this, "thu.png", 0, 0);
        thu1Region = org.anddev.andengine.g.c.a.a.b.a(thuAtlas, this, "thu1.png", 0, 37);
        c_3.f().a(thuAtlas);

        smallFontAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        smallFont = new a(smallFontAtlas, Typeface.DEFAULT_BOLD, 12F, false, -1);
        c_3.g().a(smallFont);
        c_3.f().a(smallFontAtlas); 
        
        dishAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.b);
        dishSprite = org.anddev.andengine.g.c.a.a.b.a(dishAtlas, this, "Dish.png", 0, 0, 1, 1);

        bowlAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.b);
        bowlSprite = org.anddev.andengine.g.c.a.a.b.a(bowlAtlas, this, "Bowl.png", 0, 0, 1, 1);

        emptyAtlas = new org.anddev.andengine.g.c.a.a.a_2(64, 64, org.anddev.andengine.g.c.f.b);

        tccAtlas = new org.anddev.andengine.g.c.a.a.a_2(128, 512, org.anddev.andengine.g.c.f.b);
        tccSprite = org.anddev.andengine.g.c.a.a.b.a(tccAtlas, this, "tcc.png", 0, 0, 1, 6);

        // These four atlases are built above without separate calls, and the loop passes them to
        // the same manager call from the last index down, so tccAtlas goes first and dishAtlas
        // last; emptyAtlas is passed with no image placed on it.
        org.anddev.andengine.g.c.e_2 texManager = c_3.f();
        org.anddev.andengine.g.c.a_2[] textures1 = { dishAtlas, bowlAtlas, emptyAtlas, tccAtlas };
        int k = textures1.length - 1;
        do
        {
            if (k < 0)
            {
                break;
            }
            texManager.a(textures1[k]);
            --k;
        }
        while (true);
       
        khungaAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 1024, org.anddev.andengine.g.c.f.f);
        khungaSprite = org.anddev.andengine.g.c.a.a.b.a(khungaAtlas, this, "khunga.png", 0, 0, 1, 2);
        tccBoxSprite = org.anddev.andengine.g.c.a.a.b.a(khungaAtlas, this, "tcc-box.png", 0, 219, 1, 6);
        strockeRegion = org.anddev.andengine.g.c.a.a.b.a(khungaAtlas, this, "strocke.png", 0, 145);
        boxChuaTccRegion = org.anddev.andengine.g.c.a.a.b.a(khungaAtlas, this, "box-chua-tcc.png", 0, 700);

        tienCuocRegion = org.anddev.andengine.g.c.a.a.b.a(khungaAtlas, this, "tien-cuoc.png", 150, 0);
        xemTienRegion = org.anddev.andengine.g.c.a.a.b.a(khungaAtlas, this, "xem-tien.png", 168, 0);

        c_3.f().a(khungaAtlas);
        
        betFontAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        sansFont = new a(betFontAtlas, Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD), 20F, true, Color.BLACK);
        c_3.g().a(sansFont);
        c_3.f().a(betFontAtlas);
        
        datCuocAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.f);
        datCuocSprite = org.anddev.andengine.g.c.a.a.b.a(datCuocAtlas, this, "dat-cuoc.png", 0, 0, 1, 2);
        c_3.f().a(datCuocAtlas);

        // Called again with gfx/Menu/ after the gfx/Tool/ call above, for the files loaded below.
        org.anddev.andengine.g.c.a.a.b.a("gfx/Menu/");
        buttonAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 128, org.anddev.andengine.g.c.f.f);
        button1Region = org.anddev.andengine.g.c.a.a.b.a(buttonAtlas, this, "button1.png", 0, 0);
        c_3.f().a(buttonAtlas);
                
        titleAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        titleFont = new a(titleAtlas, Typeface.DEFAULT_BOLD, 20F, true, -1);
        c_3.f().a(titleAtlas);
        c_3.g().a(titleFont);
        
        bigFontAtlas = new org.anddev.andengine.g.c.a.a.a_2(1024, 1024, org.anddev.andengine.g.c.f.f);
        bigFont = new a(bigFontAtlas, Typeface.DEFAULT, 20F, true, -1);
        c_3.f().a(bigFontAtlas);
        c_3.g().a(bigFont);       
        
        ttAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        // box-tt-ngan.png is loaded a second time here into ttAtlas, apart from boxTtNganRegion in
        // menuAtlas.
        ttRegion = org.anddev.andengine.g.c.a.a.b.a(ttAtlas, this, "box-tt-ngan.png", 0, 0);
        c_3.f().a(ttAtlas);
        
        backgroundAtlas = new org.anddev.andengine.g.c.a.a.a_2(1024, 2048, org.anddev.andengine.g.c.f.f);
        backgroundRegion = org.anddev.andengine.g.c.a.a.b.a(backgroundAtlas, this, "background.png", 0, 0);
        bg2Region = org.anddev.andengine.g.c.a.a.b.a(backgroundAtlas, this, "bg2.png", 0, 480);
        c_3.f().a(backgroundAtlas);
        
        ttDaiAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 64, org.anddev.andengine.g.c.f.b);
        ttDaiRegion = org.anddev.andengine.g.c.a.a.b.a(ttDaiAtlas, this, "box-tt-dai.png", 0, 0);
        c_3.f().a(ttDaiAtlas);
        
        switchAtlas = new org.anddev.andengine.g.c.a.a.a_2(128, 256, org.anddev.andengine.g.c.f.b);
        onOffSprite = org.anddev.andengine.g.c.a.a.b.a(switchAtlas, this, "on-off-s.png", 0, 0, 1, 4);
        xuRegion = org.anddev.andengine.g.c.a.a.b.a(switchAtlas, this, "xu.png", 39, 0);
        c_3.f().a(switchAtlas);

        backAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        backRegion = org.anddev.andengine.g.c.a.a.b.a(backAtlas, this, "back.png", 0, 0);
        c_3.f().a(backAtlas);
        
        addAtlas = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.b);
        addRegion = org.anddev.andengine.g.c.a.a.b.a(addAtlas, this, "add.png", 0, 0);
        mtSprite = org.anddev.andengine.g.c.a.a.b.a(addAtlas, this, "mt_.png", 100, 100, 1, 2);
        c_3.f().a(addAtlas);

        messageBoxAtlas = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
        messageBoxRegion = org.anddev.andengine.g.c.a.a.b.a(messageBoxAtlas, this, "box-tin-nhan.png", 0, 88);
        c_3.f().a(messageBoxAtlas);
        
        // An IOException is only printed; cues 6 and 7 in playSound depend on these two fields.
        org.anddev.andengine.a.a.b.a("mfx/");
        try {
			tienSound = org.anddev.andengine.a.a.b.a(m(), this, "tien_01.ogg");
			xocSound = org.anddev.andengine.a.a.b.a(m(), this, "xoccccccccccccccccc_01.ogg");
		} catch (IOException e) {
			e.printStackTrace();
		}
    }

    @Override
    public final void u_()
    {
        physicsWorld = new d(new Vector2(0.0F, 0.0F));
        mainScene.c();
        a(this);
        mainScene.a(physicsWorld);
        // The scene and playScene share the same physics world object.
        playScene.setWorld(physicsWorld);

        // playScene receives fonts and regions before any create call that uses them; the create
        // calls that follow depend on this order.
        playScene.setTextures(font33, font32, font16, chatFont16, priceFont);
        playScene.createHudBar(barRegion);
        playScene.createSideBar(boxChatRegion);
        playScene.createStage(bgRegion);
        playScene.setFieldBounds(box1Sprite, avatarSprite, chuRegion);

        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        playScene.createLevel(dishSprite, bowlSprite, tccSprite, playButtonSprite, handRegion, processRegion);
        playScene.createCharacterRows(boxChuaTccRegion, strockeRegion, khungaSprite, tccBoxSprite, tienCuocRegion, xemTienRegion);

        // Posted to the UI thread, so GameLoadRunnable runs later, while player loading below
        // continues on this thread.
        runOnUiThread(new GameLoadRunnable(this));
        try
        {
        	if(false) throw new UnknownHostException();
        	// Muted while loadPlayers runs, and muted stays true after this method unless other
        	// code resets it.
        	GameConfig.muted = true;
            roomHandler.loadPlayers(cachedTables);

            // Creates one seat for each PlayerInfo that loadPlayers left in playerInfos, passing
            // its fields in a fixed order.
            for (int i = 0; i < playerInfos.size(); ++i)
            {
                PlayerInfo data = (PlayerInfo) playerInfos.get(i);
                playScene.addSeat(data.getName(), data.address, data.gender, data.turn, data.balance, data.side, data.bet, data.winnings, data.seat);
            }

            // Added only if loading the players did not throw; a failure above is only printed and
            // setup goes on.
            ServerConnection.currentClient.addListener(new FinishCallback(this));

        }
        catch (UnknownHostException e)
        {

            e.printStackTrace();
        }
        catch (IOException e)
        {

            e.printStackTrace();
        }
        catch (Exception e)
        {

            e.printStackTrace();
        }
        // Reads item 0, so at least one seat must exist by now. Worked case: table number 12 on
        // server S1 gives the table label followed by " 12-S1".
        playScene.sideBar.addMessage(Texts.tableLabel + " " + tableNumber + "-" + serverName, (Seat) playScene.getItems().get(0));
        playScene.createPowerUps(datCuocSprite, sansFont);
        // Prices are requested with the room id from the RoomID extra; a null id becomes the
        // string "null".
        roomHandler.loadPrices(String.valueOf(roomId));

        playScene.createTimerBar(blackBgRegion);
        
        playScene.createCounter(textTopSprite);
        
        // The same box, avatar and button regions are shared by the player panel and the popup.
        playScene.createPlayerPanel(boxTtRegion, boxChuaAvatarRegion, avatarSprite, boxTtNganRegion, btnShortRegion);
      
        playScene.createPopup(boxTbRegion, boxChuaAvatarRegion, avatarSprite, btnShortRegion);
        playScene.createBanner(thuRegion, thu1Region, smallFont);
        
        playScene.createModeMenu(boxTtRegion, textTopSprite.q(), button1Region, titleFont);
       
        // A second UI-thread post, queued after GameLoadRunnable.
        runOnUiThread(new GameSetupRunnable(this));
        
        // The switch panel also receives mainScene, so it can reach the scene directly.
        playScene.createSwitchPanel(bg2Region, backRegion, textTopSprite, addRegion, mtSprite, ttDaiRegion, onOffSprite, xuRegion, bigFont, mainScene);
        playScene.createRewardPanel(backgroundRegion, textTopSprite, boxTtRegion, ttDaiRegion, onOffSprite, xuRegion, bigFont);
        
        playScene.runOnMainThread(boxTtRegion, button1Region, rootLayout, textTopSprite);
        playScene.createEffect(blackBgRegion, loading1Region, loading2Region);
        // Starts in BRONZE; the shake handler only acts in SILVER, so shakes do nothing until
        // other code changes the state.
        playScene.setGameState(Tier.BRONZE);
        // Set before createFloor, so code that checks ready can see true while the floor is still
        // being created.
        this.ready = true;
        playScene.createFloor();
    }

}
