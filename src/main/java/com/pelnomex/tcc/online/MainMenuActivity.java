/*
 * Hosts the lobby menu as an engine-driven activity and routes most MenuHost calls to a
 * LobbyController (logic) or to the LoadingProgress overlay (controller). onCreate prepares the
 * Texts strings and resets the shared ServerConnection and RoomEventHandler state. p_ builds the
 * 800 by 480 camera against the real display. t_ loads the overlay's images and font. q_ then
 * builds the Android layout, the scene, the menu textures, the overlay and every LobbyController
 * panel, and starts MenuPollTask. The shared message field carries error and notice text into
 * dialogs 0, 8 and 10, so it must be written before those dialogs are shown.
 */
package com.pelnomex.tcc.online;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.app.util.Analytics;
import com.a.d.net.Message;
import com.a.d.queue.MessageException;
import com.app.ui.progress.Alignment;
import com.app.ui.progress.LoadingProgress;
import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.lobby.BaseScene;
import com.pelnomex.tcc.online.lobby.ScreenState;
import com.pelnomex.tcc.online.menu.LobbyController;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.session.Account;
import com.pelnomex.tcc.online.util.ErrorMessageLoader;
import com.pelnomex.tcc.online.util.ResourcesProvider;
import com.pelnomex.tcc.online.util.SingletonHolder;
import com.pelnomex.tcc.online.util.StoreLinks;
import com.pelnomex.tcc.online.util.Texts;
import com.pelnomex.tcc.online.util2.GameConfig;

import org.anddev.andengine.g.c.d.c;
import org.anddev.andengine.g.f.i;
import org.anddev.andengine.ui.activity.BaseGameActivity;

/**
 * Lớp chính của cả quá trình game. Khi nào khởi động lớp này giống như start game luôn
 */
public class MainMenuActivity extends BaseGameActivity implements MenuHost, ResourcesProvider {
  // ===========================================================
  // Constants
  // ===========================================================

  private static final int DIALOG_ADD_FRIEND = 5;
  /**
   * Dialog ids for showDialog. Only 5, 6 and 7 have names; cases 0, 2, 3, 4, 8, 9 and 10 in
   * onCreateDialog use bare numbers, so a new id must not collide with any of them.
   */
  private static final int DIALOG_ADD_ENEMY = 6;
  private static final int DIALOG_MENU_CHOICE = 7;

  // ===========================================================
  // Fields
  // ===========================================================

  // Account
  Account menuState = new Account();

  // Initialized flag
  private boolean initialized = false;

  // Contact chosen in a list row
  String contactName;
  /**
   * Together with contactName and userId, written only by selectContact; they keep the last chosen
   * contact until the next call replaces all three at once.
   */
  int contactType;

  // ===========================================================
  // Variables for views
  // ===========================================================

  /** name field of the add-friend dialog */
  EditText friendNameField;

  /** name field of the add-enemy dialog */
  EditText enemyNameField;

  /** loading overlay */
  LoadingProgress controller;

  // Scene
  private org.anddev.andengine.d.d.b engineScene;

  /**
   * Built in q_ as a MainMenuBackground around backgroundSprite and handed to LobbyController.
   * Most panels from the create methods are attached to it, while the room, mail and contact lists
   * go straight onto engineScene.
   */
  private BaseScene sceneBackground;

  /** Controller */
  LobbyController logic;

  /** store message */
  String message = "";

  /** uid */
  int userId;

  /** root layout */
  private RelativeLayout rootLayout;

  // Menus data
  private String[] menuItems;
  /**
   * Built in q_ from menuItems, which onCreate fills, and read only by dialog 7, so onCreate must
   * have run before q_ creates it.
   */
  private ArrayAdapter itemAdapter;
  /**
   * Set by postCallback and run by onActivityResult for any request and result code. It stays set
   * until postCallback replaces it, so one callback runs again on every later result.
   */
  private ActionCallback activityResultCallback;

  // ===========================================================
  // Textures
  // ===========================================================

  /** background box */
  private org.anddev.andengine.g.c.a.a.a_2 backgroundTexture;
  /**
   * Assigned inside the initialized block of q_ and passed to createGamePanel and createDialog.
   */
  private c avatarSmallTiled;

  // ===========================================================
  // In-Game Sprites
  // ===========================================================
  /** background sprite */
  private org.anddev.andengine.g.c.d.b backgroundSprite;

  private org.anddev.andengine.g.c.d.b infoBoxSprite;

  /**
   * @param noClearDataAlso
   */
  private void handleBack(boolean noClearDataAlso) {
    // reload passes true, so the update always happens. onBackPressed passes false, so while the
    // overlay is showing, Back does nothing at all. Neither path reaches the default Activity back
    // handling.
    if (noClearDataAlso) {
      logic.onUpdate();
    }
    else if (!controller.isShowing()) {
      logic.onUpdate();
    }
  }

  /**
   * Runs LoginCallback under the overlay with the connecting text at Alignment.END; startSignUp
   * follows the same pattern with SignUpTask.
   */
  @Override
  public final void init() {
    controller.showWithTask(Alignment.END, Texts.connecting, new LoginCallback(this));
  }

  /**
   * @param zoom
   * @param x
   * @param y
   */
  @Override
  public final void moveCamera(float zoom, float x, float y) {
    // All three values go to the overlay's onUpdate; the camera field is not touched here.
    controller.onUpdate(zoom, x, y);
  }

  /**
   * show text at position
   * 
   * @param x
   * @param y
   * @param aMessage
   * @param task
   */
  @Override
  public final void showTextAt(float x, float y, String aMessage, Task task) {
    // The overlay takes the message and task first and the coordinates last, the reverse of this
    // method's parameter order.
    controller.showAt(aMessage, task, x, y);
  }

  /**
   * show dialog id
   * 
   * @param dialogId
   */
  @Override
  public final void showMessageId(int dialogId) {
    // showDialog is posted to the UI thread so that callers on any thread can use this method.
    runOnUiThread(() -> showDialog(dialogId));
  }

  /**
   * show fragment
   * 
   * @param fragid
   * 
   * @param state
   */
  @Override
  public final void showFragment(int fragid, ScreenState state) {
    // moveCamera(1, 1, 1) is sent to the overlay before it appears, then MenuItemAction runs with
    // fragid and state under the loading text.
    moveCamera(1.0F, 1.0F, 1.0F);
    controller.showWithTask(Alignment.END, Texts.loading, new MenuItemAction(this, fragid, state));
  }

  /**
   * @param uid
   * @param name
   * @param type
   */
  @Override
  public final void selectContact(int uid, String name, int type) {
    // Only stores the contact (id, name and list type). Nothing is displayed here.
    this.userId = uid;
    this.contactName = name;
    this.contactType = type;
  }

  /**
   * @param layout
   * @param params
   */
  @Override
  public final void addView(View layout, ViewGroup.LayoutParams params) {
    // rootLayout is created in q_, so a call before q_ throws NullPointerException.
    rootLayout.addView(layout, params);
  }

  /**
   * @param alignment
   * @param id
   * @param serverLoginCallback2
   */
  @Override
  public final void requestWithCallback(Alignment alignment, String id, Task serverLoginCallback2) {
    controller.showWithTask(alignment, id, serverLoginCallback2);
  }

  /**
   * @param state
   */
  @Override
  public final void openPanel(ScreenState state) {
    // The ScreenState overload sets the room type; the FriendMessage overload below shows a friend
    // message. Java picks between them from the argument's static type.
    logic.setRoomType(state);
  }

  @Override
  public final void openPanel(FriendMessage friendMessage) {
    logic.showFriendMessage(friendMessage);
  }

  /**
   * @param aCallback
   */
  @Override
  public final void runCallback(ActionCallback aCallback) {
    // The callback is wrapped in MainMenuCallbackRunnable and posted to the UI thread, so it runs
    // later, not before this method returns.
    runOnUiThread(new MainMenuCallbackRunnable(this, aCallback));
  }

  @Override
  public final void handleMessage(Message f) {
    // Unlike the dialog and toast methods, this forwards on the calling thread without posting to
    // the UI thread.
    logic.handle(f);
  }

  /**
   * @param exception
   */
  @Override
  public final void showError(Exception exception) {
    // null stands for a missing connection (the branch below)
    if (exception != null) {
      exception.printStackTrace();
    }
    // instanceof is false for null, so a null exception skips this branch and reaches the null
    // check below. Any other non-MessageException ends in the last branch. For example, a
    // MessageException with code IMDE-01006 stores its loaded text in message and posts
    // ShowDialogTenTask.
    if (exception instanceof MessageException) {
      MessageException me = (MessageException) exception;
      if (me.getCode().equals("IMDE-01007")) {
        // message is set before the task is posted because dialog 8 reads it when first built and
        // onPrepareDialog reads it on every later showing.
        message = ErrorMessageLoader.loadErrorMessage(getBaseContext(), exception, "vn");
        // The exception detail becomes the shared StoreLinks.storeUrl before the dialog task is
        // posted.
        StoreLinks.storeUrl = me.getDetail();
        System.out.println(StoreLinks.storeUrl);
        runOnUiThread(new ShowDialogEightTask(this));
      }
      else if (me.getCode().equals("IMDE-01006")) {
        message = ErrorMessageLoader.loadErrorMessage(getBaseContext(), exception, "vn");
        runOnUiThread(new ShowDialogTenTask(this));
      }
      else {
        // Other codes go through showProgress, which also stores the text in message before
        // posting.
        showProgress(ErrorMessageLoader.loadErrorMessage(this, exception, "vn"));
      }
    }
    else if (exception == null) {
      // A null exception gets the fixed noConnection_vn string resource instead of a loaded error
      // message.
      showProgress(getString(R.string.noConnection_vn));
    }
    else {
      showProgress(ErrorMessageLoader.loadErrorMessage(this, exception, "vn"));
    }
  }

  /**
   * short toast
   * 
   * @param s
   */
  @Override
  public final void showText(String s) {
    // Short toast via MainMenuShortToastRunnable on the UI thread; showToast posts
    // MainMenuLongToastRunnable instead.
    runOnUiThread(new MainMenuShortToastRunnable(this, s));
  }

  // ===========================================================
  // Methods from SuperClass/Interfaces
  // ===========================================================

  @Override
  public final void showDialog2(String s, String s2) {
    // Both strings go to logic.openChat; this activity creates no dialog here.
    logic.openChat(s, s2);
  }

  /**
   * show confirm dialog
   * 
   * @param title
   * @param message2
   * @param isRequest
   */
  @Override
  public final void showConfirmDialog(String title, String message2, boolean isRequest) {
    logic.showFriendNotice(title, message2, isRequest);
  }

  /**
   * attach entity
   */
  @Override
  public final void attachEntity(org.anddev.andengine.d.e.a area) {
    // The area is cast to org.anddev.andengine.d.d.e, so an area of another type throws
    // ClassCastException. detachEntity uses the same cast with b.
    engineScene.a((org.anddev.andengine.d.d.e) area);
  }

  /** current activity */
  @Override
  public final Activity getHostActivity() {
    return this;
  }

  @Override
  public final String getString2(int resId) {
    // Reads the resource directly, bypassing the strings that Texts.init prepared in onCreate.
    return getResources().getString(resId);
  }

  /**
   * set the callback run on activity result
   */
  @Override
  public final void postCallback(final ActionCallback activityResultCallback3) {
    this.activityResultCallback = activityResultCallback3;
  }

  @Override
  public final void setTitle2(String title) {
    logic.showMailList(title);
  }

  /**
   * detach
   */
  @Override
  public final void detachEntity(org.anddev.andengine.d.e.a area) {
    engineScene.b((org.anddev.andengine.d.d.e) area);
  }

  /**
   * loading overlay
   * 
   * @return
   */
  @Override
  public final LoadingProgress getNetwork() {
    // Returns the overlay created in q_; before q_ this is null.
    return this.controller;
  }

  @Override
  public final void setSubtitle(String title) {
    logic.setSelectedUser(title);
  }

  // ==================================================
  // Dialog Form
  // ==================================================
  /**
   * make a long toast
   */
  @Override
  public final void showToast(String msg) {
    runOnUiThread(new MainMenuLongToastRunnable(this, msg));
  }

  /**
   * top-up panel (the coin top-up menu item)
   */
  @Override
  public final void openTopUp() {
    logic.openTopUp();
  }

  /**
   * show dialog
   */
  @Override
  public final void showProgress(final String msg) {
    // message is written before the runnable is posted, so any dialog built or prepared from
    // message afterwards (ids 0, 8 and 10) gets this text. The field is shared, so a later
    // showProgress or showError call that lands first replaces it.
    message = msg;
    runOnUiThread(new ShowDialogRunnable(this));
  }

  /**
   * account panel (the account menu item)
   */
  @Override
  public final void openAccount() {
    logic.showGameMenu();
  }

  @Override
  public void finish() {
    // Pairs with onCreate, which sets roomCount to pendingCount. Closing sets it to currentState
    // before the activity goes.
    RoomEventHandler.roomCount = RoomEventHandler.currentState;
    super.finish();
  }

  @Override
  public final void goBack() {
    logic.goBack();
  }

  @Override
  public final void openFriends() {
    logic.showFriendPopup();
  }

  @Override
  public final void exitLobby() {
    // Calls the superclass directly, skipping this class's onBackPressed. It is the only path here
    // to the default back behaviour.
    super.onBackPressed();
  }

  /** menu state */
  @Override
  public final Account getDataManager() {
    // The same Account instance is passed to createFriendPanel in q_, so changes made through
    // either reference are seen by both.
    return menuState;
  }

  /** reload view */
  @Override
  public final void reload() {
    // Passing true makes the update happen even while the overlay is showing, unlike Back.
    handleBack(true);
  }

  @Override
  public final int getLevel() {
    return logic.getRoomId();
  }

  @Override
  public final void startGame() {
    engineScene.D();
  }

  @Override
  public final void stopGame() {
    // Registers logic on the shared ServerConnection.currentClient, which onCreate set to null, so
    // a client must have been assigned since then.
    ServerConnection.currentClient.addListener(logic);
  }

  @Override
  protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // Results that arrive before any postCallback reach only the superclass.
    if (this.activityResultCallback != null) {
      this.activityResultCallback.execute();
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Back never calls super here, so the system back action never runs from this method; see
   * handleBack for when it updates.
   */
  @Override
  public void onBackPressed() {
    handleBack(false);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Texts.init comes first because the next line copies three Texts strings into menuItems. The
    // array keeps those String references even if the Texts fields are reassigned later.
    Texts.init(this, SingletonHolder.instance);
    this.menuItems = new String[]{ Texts.sendMailOption, Texts.deleteOption, Texts.accept };

    // Drops any client reference left by an earlier instance. onDestroy closes whichever client is
    // set at that time.
    ServerConnection.currentClient = null;

    // Undone in finish, which sets roomCount to currentState, ending MenuPollTask.
    RoomEventHandler.roomCount = RoomEventHandler.pendingCount;
  }

  /**
   * create dialog
   */
  @Override
  protected Dialog onCreateDialog(int i) {
    // Ids without a case, such as 1, leave dialog null and return null.
    Dialog dialog = null;
    // Android calls onCreateDialog only the first time an id is shown and reuses that dialog
    // afterwards, so onPrepareDialog gives dialogs 0, 8 and 10 the current message each time.
    switch (i) {
      case 9:
        // Accepting runs ServiceClickListener, declining runs NoOpClickListener; title and text
        // come from Texts.getText with string resources.
        dialog = new AlertDialog.Builder(this).setTitle(Texts.getText(R.string.goiy)).setMessage(Texts.getText(R.string.goiy_content)).setPositiveButton(Texts.getText(R.string.accept), new ServiceClickListener(this)).setNegativeButton(Texts.getText(R.string.unaccept), new NoOpClickListener(this))
            .create();
        break;
      case 8:
        // Built from message, so message must already hold the text when this id is shown.
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setMessage(message).setPositiveButton(getString2(R.string.update), new OpenUrlClickListener(this)).create();
        break;
      case DIALOG_ADD_FRIEND:
        // The dialog uses friendNameField as its view. Android reuses the built dialog, so the
        // same EditText appears each time and its text is not reset here.
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setTitle(Texts.addFriendTitle).setView(friendNameField).setNegativeButton(Texts.cancel, new CancelAddFriendListener(this)).setPositiveButton(Texts.accept, new AddFriendClickListener(this)).create();
        break;

      case DIALOG_ADD_ENEMY:
        // Same layout as dialog 5 but with enemyNameField and the add-enemy listeners.
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setTitle(Texts.addEnemyTitle).setView(enemyNameField).setNegativeButton(Texts.cancel, new CancelAddEnemyListener(this)).setPositiveButton(Texts.accept, new AddEnemyClickListener(this)).create();
        break;

      case DIALOG_MENU_CHOICE:
        // The rows follow menuItems order: send mail, delete, accept. MenuChoiceClickListener
        // receives the index of the tapped row.
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setAdapter(itemAdapter, new MenuChoiceClickListener(this)).create();
        break;
        
      case 0:
        // A null listener on the positive button means it only closes the dialog.
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setMessage(message).setPositiveButton(Texts.accept, null).create();
        break;
        
      case 10:
        // Also reads message.
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setTitle(R.string.dialog_active_title).setMessage(message).setNegativeButton(R.string.close_vn, null).setPositiveButton(R.string.dialog_active_accept, new NoOpClickListener(this)).create();
        break;
        
      case 2:
        // Dialogs 2 and 4 both put ConfirmDisconnectListener on the negative Texts.confirm button,
        // and their positive Texts.accept button only closes the dialog. Dialog 3 differs in its
        // message and in using ExitClickListener.
        dialog = new AlertDialog.Builder(this).setTitle(Texts.exitTitle).setMessage(Texts.logoutMessage).setNegativeButton(Texts.confirm, new ConfirmDisconnectListener(this)).setPositiveButton(Texts.accept, null).create();

        break;
      case 3:
        dialog = new AlertDialog.Builder(this).setTitle(Texts.exitTitle).setMessage(Texts.exitMessage).setNegativeButton(Texts.confirm, new ExitClickListener(this)).setPositiveButton(Texts.accept, null).create();
        break;

      case 4:
        dialog = new AlertDialog.Builder(MainMenuActivity.this).setMessage(Texts.disconnectMessage).setNegativeButton(Texts.confirm, new ConfirmDisconnectListener(this)).setPositiveButton(Texts.accept, null).create();
        break;
    }
    return dialog;
  }

  @Override
  protected void onPrepareDialog(int i, Dialog dialog) {
    // Every other id keeps the text it was built with, since only these three read message.
    if (i == 0 || i == 8 || i == 10) {
      ((AlertDialog) dialog).setMessage(message);
    }
  }

  @Override
  public boolean onCreateOptionsMenu(final Menu menu) {
    // Returning false means no options menu is shown; the menu key acts as goBack, and only while
    // the overlay is hidden, just like Back.
    if (!controller.isShowing()) {
      logic.goBack();
    }
    return false;
  }

  @Override
  protected void onDestroy() {
    // Closes the client only if one is set and reports itself connected, so a reference still null
    // from onCreate is skipped.
    if (ServerConnection.currentClient != null && ServerConnection.currentClient.isConnected()) {
      ServerConnection.currentClient.close();
    }
    super.onDestroy();
  }

  /**
   * get scene
   */
  @Override
  public final org.anddev.andengine.d.d.b getScene() {
    // Null until q_ creates the scene; attachEntity, detachEntity and startGame depend on it as
    // well.
    return engineScene;
  }

  /**
   * The regions and fonts declared here are assigned in t_ or q_ and passed in q_ to
   * LobbyController's create methods or to the LoadingProgress overlay.
   */
  private org.anddev.andengine.g.c.d.b boxLongSprite;
  private org.anddev.andengine.g.c.d.b boxShortSprite;
  private org.anddev.andengine.g.c.d.b messageBoxSprite;
  private c avatarLargeTiled;
  private org.anddev.andengine.g.c.a.a.a_2 toggleTexture;
  private c onOffTiled;
  private org.anddev.andengine.g.c.a.a.a_2 deleteTexture;
  private org.anddev.andengine.g.c.d.b deleteSprite;
  private org.anddev.andengine.g.c.d.b soXoiSprite;
  private org.anddev.andengine.g.c.d.b thuSprite;
  private org.anddev.andengine.g.c.d.b bg1Sprite;
  private org.anddev.andengine.g.c.d.b bg2Sprite;

  private org.anddev.andengine.g.c.a.a.a_2 smallTextTexture;
  private org.anddev.andengine.g.b.a smallFont;
  private org.anddev.andengine.g.c.a.a.a_2 coinTexture;

  private org.anddev.andengine.g.c.a.a.a_2 avatarTexture;
  private org.anddev.andengine.g.c.d.b coinSprite;
  private c statusTiled;

  private org.anddev.andengine.g.c.a.a.a_2 addTexture;
  private org.anddev.andengine.g.c.d.b addSprite;
  private c mtTiled;

  private org.anddev.andengine.g.c.a.a.a_2 thuTexture;
  private org.anddev.andengine.g.c.a.a.a_2 soXoiTexture;
  private org.anddev.andengine.g.c.a.a.a_2 nameTextTexture;
  private org.anddev.andengine.g.b.a boldFont20;

  /** text top texture */
  private org.anddev.andengine.g.c.a.a.a_2 textTopTexture;

  // ===========================================================
  // Helpers
  // ===========================================================

  @Override
  public final void refreshLobby() {
    logic.loadRoomList();
  }

  @Override
  public final void updateProfile() {
    logic.startPolling();
  }

  @Override
  public final void r_() {
    runOnUiThread(new MainMenuExitRunnable(this));
  }

  /**
   * tick
   */
  @Override
  public final void tick() {
    logic.resumeListener();
  }

  @Override
  public final void s_() {
    logic.onUpdate();
  }

  @Override
  public final void onUpdate() {
    logic.openMenu();
  }

  @Override
  public final void startSignUp() {
    controller.showWithTask(Alignment.END, Texts.connecting, new SignUpTask(this));
  }

  @Override
  public final void resume() {
    logic.startRoomThread();
  }

  @Override
  public final LobbyController getPlayer() {
    return logic;
  }

  private c textTopTiled;
  private org.anddev.andengine.g.c.a.a.a_2 backTexture;
  private org.anddev.andengine.g.c.d.b backSprite;
  private org.anddev.andengine.g.c.a.a.a_2 titleTexture;
  private org.anddev.andengine.g.b.a titleFont;
  private org.anddev.andengine.g.c.a.a.a_2 loadingBgTexture;
  private org.anddev.andengine.g.c.d.b blackSprite;
  private org.anddev.andengine.g.c.d.b loading1Sprite;
  private org.anddev.andengine.g.c.d.b loading2Sprite;

  private org.anddev.andengine.g.c.a.a.a_2 loadingTexture;
  private org.anddev.andengine.g.b.a loadingFont;

  private org.anddev.andengine.g.c.d.b avatarBoxSprite;

  /** button sprite */
  private org.anddev.andengine.g.c.d.b shortButton;

  private org.anddev.andengine.g.c.d.b button1;

  private org.anddev.andengine.g.c.a.a.a_2 logoTexture;
  private org.anddev.andengine.g.c.d.b logoSprite;
  private org.anddev.andengine.g.c.a.a.a_2 boxesTexture;
  private org.anddev.andengine.g.c.d.b boxSprite;
  private org.anddev.andengine.g.c.d.b boxTtSprite;
  private org.anddev.andengine.g.c.d.b boxSprite2;
  private org.anddev.andengine.g.c.a.a.a_2 buttonsTexture;
  private org.anddev.andengine.g.c.a.a.a_2 checkTexture;
  private c checkTiled;
  private org.anddev.andengine.g.c.a.a.a_2 boxTexture;

  /** camera */
  private org.anddev.andengine.c.a.b camera;


  @Override
  public final org.anddev.andengine.c.a_2 p_() {
    // The camera has a fixed 800 by 480 design size, whatever the real screen size.
    camera = new org.anddev.andengine.c.a.b(800.0F, 480.0F);
    Display display = getWindowManager().getDefaultDisplay();
    GameConfig.scrollOffsetX = display.getWidth();
    GameConfig.scrollOffsetY = display.getHeight();
    // ratio of the real display to the 800x480 design size
    GameConfig.scrollSpeed = GameConfig.scrollOffsetX / 800.0F;
    // On a 1280 by 720 display, scrollOffsetX 1280 and scrollOffsetY 720 give scrollSpeed 1280 /
    // 800 = 1.6 and scrollMax 720 / 480 = 1.5. With a different aspect ratio the two factors
    // differ.
    GameConfig.scrollMax = GameConfig.scrollOffsetY / 480.0F;
    // Built in LANDSCAPE from the real display size plus the 800 by 480 camera. It is stored in
    // the inherited field g as well as returned, and t_ and q_ read that field.
    this.g = new org.anddev.andengine.c.a_2(new org.anddev.andengine.c.c.a_2(org.anddev.andengine.c.c.b.LANDSCAPE, new org.anddev.andengine.c.c.a.c(GameConfig.scrollOffsetX, GameConfig.scrollOffsetY), this.camera));
    return this.g;
  }

  @Override
  public final org.anddev.andengine.d.d.b q_() {
    // Both contact name fields are created here, before any dialog uses them. Dialogs 5 and 6
    // place these same instances as their views.
    friendNameField = new EditText(this);
    // The fields are created on every q_ call, while dialogs 5 and 6, once built, keep the
    // instances they were first given.
    enemyNameField = new EditText(this);

    itemAdapter = new ArrayAdapter<String>(this, R.layout.simplelist, menuItems);

    rootLayout = new RelativeLayout(this);
    // The root layout fills the window. The view in h is added first, so views passed later to
    // addView come after it in child order.
    RelativeLayout.LayoutParams rl1p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    this.h = new i(this);
    this.h.a(this.g);
    this.h.setZOrderOnTop(false);
    RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(BaseGameActivity.u());
    rootLayout.addView(this.h, rlp);
    setContentView(rootLayout, rl1p);

    this.g.a(new org.anddev.andengine.d.h.c());
    // The scene exists from here on, and the touch listener, the overlay and all panels are
    // attached to this one instance.
    this.engineScene = new org.anddev.andengine.d.d.b();

    engineScene.e();

    engineScene.a(new MainMenuTouchListener(this));
    // loading resources
    org.anddev.andengine.g.c.a.a.b.a("gfx/Menu/");

    this.backTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
    this.backSprite = org.anddev.andengine.g.c.a.a.b.a(this.backTexture, this, "back.png", 0, 0);
    this.g.f().a(this.backTexture);

    // background hybrid
    this.backgroundTexture = new org.anddev.andengine.g.c.a.a.a_2(1024, 2048, org.anddev.andengine.g.c.f.f);
    this.backgroundSprite = org.anddev.andengine.g.c.a.a.b.a(this.backgroundTexture, this, "background.png", 0, 0);
    // box-thong-tin.png shares backgroundTexture with background.png at 0,0 and this one at
    // 0,1500; bg2.png and bg1.png join the same texture later, inside the initialized block, at
    // 0,480 and 0,960.
    this.infoBoxSprite = org.anddev.andengine.g.c.a.a.b.a(this.backgroundTexture, this, "box-thong-tin.png", 0, 1500);
    this.g.f().a(this.backgroundTexture);

    // logo
    this.logoTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 128, org.anddev.andengine.g.c.f.f);
    this.logoSprite = org.anddev.andengine.g.c.a.a.b.a(this.logoTexture, this, "logo.png", 0, 0);
    this.g.f().a(this.logoTexture);

    // 2 box hybrid
    this.boxesTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 2048, org.anddev.andengine.g.c.f.f);
    this.boxSprite = org.anddev.andengine.g.c.a.a.b.a(this.boxesTexture, this, "box.png", 0, 0);
    this.boxTtSprite = org.anddev.andengine.g.c.a.a.b.a(this.boxesTexture, this, "boxtt.png", 0, 283);
    // bg thu tin
    this.boxSprite2 = org.anddev.andengine.g.c.a.a.b.a(this.boxesTexture, this, "box2.png", 0, 623);

    // avatar box
    this.avatarBoxSprite = org.anddev.andengine.g.c.a.a.b.a(this.boxesTexture, this, "box-chua-avatar.png", 0, 1041);
    this.g.f().a(this.boxesTexture);

    // buttons
    this.buttonsTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 128, org.anddev.andengine.g.c.f.f);
    this.shortButton = org.anddev.andengine.g.c.a.a.b.a(this.buttonsTexture, this, "btn_short.png", 0, 0);
    this.button1 = org.anddev.andengine.g.c.a.a.b.a(this.buttonsTexture, this, "button1.png", 0, 40);
    this.g.f().a(this.buttonsTexture);

    // checked buttons
    this.checkTexture = new org.anddev.andengine.g.c.a.a.a_2(128, 64, org.anddev.andengine.g.c.f.b);
    this.checkTiled = org.anddev.andengine.g.c.a.a.b.a(this.checkTexture, this, "check.png", 0, 0, 2, 1);
    this.g.f().a(this.checkTexture);

    // login boxes
    this.boxTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
    this.boxShortSprite = org.anddev.andengine.g.c.a.a.b.a(this.boxTexture, this, "box-tt-ngan.png", 0, 0);
    this.boxLongSprite = org.anddev.andengine.g.c.a.a.b.a(this.boxTexture, this, "box-tt-dai.png", 0, 42);
    this.messageBoxSprite = org.anddev.andengine.g.c.a.a.b.a(this.boxTexture, this, "box-tin-nhan.png", 0, 88);

    this.g.f().a(this.boxTexture);

    // small font 1
    this.smallTextTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
    this.smallFont = new org.anddev.andengine.g.b.a(this.smallTextTexture, Typeface.DEFAULT, 14, true, Color.GRAY);
    this.g.f().a(this.smallTextTexture);
    this.g.g().a(this.smallFont);

    // name texture
    this.nameTextTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
    this.boldFont20 = new org.anddev.andengine.g.b.a(this.nameTextTexture, Typeface.DEFAULT_BOLD, 20, true, -1);
    this.g.f().a(this.nameTextTexture);
    this.g.g().a(this.boldFont20);

    // text tops
    this.textTopTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 2048, org.anddev.andengine.g.c.f.b);
    this.textTopTiled = org.anddev.andengine.g.c.a.a.b.a(this.textTopTexture, this, "text-top.png", 0, 0, 1, 21);
    this.g.f().a(this.textTopTexture);

    // start dialog box progress
    controller = new LoadingProgress(blackSprite, loadingFont, loading1Sprite, loading2Sprite, Alignment.END);
    // The overlay is built from blackSprite, loadingFont, loading1Sprite and loading2Sprite, all
    // assigned in t_, so t_ must run before q_. It is then attached to the scene under two casts,
    // one for each type it is used as.
    engineScene.a((org.anddev.andengine.d.d.e) controller);
    engineScene.a((org.anddev.andengine.d.c_2) controller);
    controller.b(5);
    engineScene.C();

    // create beforehand
    this.sceneBackground = new MainMenuBackground(this, this.backgroundSprite);
    // logic is created only here, after the overlay. Any forwarding method called before this line
    // throws NullPointerException.
    logic = new LobbyController(this, sceneBackground);
    engineScene.a((org.anddev.andengine.d.c_2) sceneBackground);
    sceneBackground.b(0);

    // initialized starts false and is set only here, so this block runs at most once per activity
    // instance. The panels after the block are built on every q_ call.
    if (!this.initialized) {
      this.initialized = true;

      this.toggleTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.b);
      this.statusTiled = org.anddev.andengine.g.c.a.a.b.a(this.toggleTexture, this, "trang-thai-thu.png", 0, 0, 2, 1);
      this.onOffTiled = org.anddev.andengine.g.c.a.a.b.a(this.toggleTexture, this, "on-off-s.png", 70, 0, 1, 4);
      this.g.f().a(this.toggleTexture);

      // coins
      this.coinTexture = new org.anddev.andengine.g.c.a.a.a_2(64, 32, org.anddev.andengine.g.c.f.f);
      this.coinSprite = org.anddev.andengine.g.c.a.a.b.a(this.coinTexture, this, "xu.png", 0, 0);
      this.g.f().a(this.coinTexture);

      // thu
      this.thuTexture = new org.anddev.andengine.g.c.a.a.a_2(64, 64, org.anddev.andengine.g.c.f.f);
      this.thuSprite = org.anddev.andengine.g.c.a.a.b.a(this.thuTexture, this, "thu.png", 0, 0);
      this.g.f().a(this.thuTexture);

      // so xoi
      this.soXoiTexture = new org.anddev.andengine.g.c.a.a.a_2(128, 64, org.anddev.andengine.g.c.f.f);
      this.soXoiSprite = org.anddev.andengine.g.c.a.a.b.a(this.soXoiTexture, this, "so-xoi.png", 0, 0);
      this.g.f().a(this.soXoiTexture);

      // avatars
      this.avatarTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 1024, org.anddev.andengine.g.c.f.b);
      // the big avatars
      this.avatarLargeTiled = org.anddev.andengine.g.c.a.a.b.a(this.avatarTexture, this, "avatar-to.png", 0, 0, 1, 4);
      this.avatarSmallTiled = org.anddev.andengine.g.c.a.a.b.a(this.avatarTexture, this, "avatar-nho.png", 200, 0, 1, 2);
      this.g.f().a(this.avatarTexture);

      // players name
      this.titleTexture = new org.anddev.andengine.g.c.a.a.a_2(512, 512, org.anddev.andengine.g.c.f.f);
      this.titleFont = new org.anddev.andengine.g.b.a(this.titleTexture, Typeface.DEFAULT_BOLD, 30, true, Color.YELLOW);
      this.g.f().a(this.titleTexture);
      this.g.g().a(this.titleFont);

      // bg1 bg2 taken here
      this.bg2Sprite = (org.anddev.andengine.g.c.a.a.b.a(this.backgroundTexture, this, "bg2.png", 0, 480));
      this.bg1Sprite = (org.anddev.andengine.g.c.a.a.b.a(this.backgroundTexture, this, "bg1.png", 0, 960));
      this.g.f().a(this.backgroundTexture);

      // related to game item
      this.deleteTexture = new org.anddev.andengine.g.c.a.a.a_2(32, 32, org.anddev.andengine.g.c.f.f);
      this.deleteSprite = org.anddev.andengine.g.c.a.a.b.a(this.deleteTexture, this, "delete.png", 0, 0);
      this.g.f().a(this.deleteTexture);

      // hybrid add sprite
      this.addTexture = new org.anddev.andengine.g.c.a.a.a_2(256, 256, org.anddev.andengine.g.c.f.b); // 256 x 256
      this.addSprite = org.anddev.andengine.g.c.a.a.b.a(this.addTexture, this, "add.png", 0, 0);
      this.mtTiled = org.anddev.andengine.g.c.a.a.b.a(this.addTexture, this, "mt_.png", 100, 100, 1, 2);
      this.g.f().a(this.addTexture);

      // Panels returned by the create methods go to sceneBackground, except the room, mail and
      // contact lists, which are cast and added to engineScene. showPopup comes last and reuses
      // boxSprite.
      this.sceneBackground.a(logic.createTablePanel(this.boxTtSprite, this.textTopTiled, this.boxShortSprite, this.button1, this.loadingFont, this.boldFont20, this.rootLayout, this.messageBoxSprite, this.shortButton));
      this.engineScene.a((org.anddev.andengine.d.c_2) logic.createRoomList(this.bg1Sprite, this.backSprite, this.textTopTiled, this.button1, this.avatarLargeTiled, this.boxSprite2, this.thuSprite, this.soXoiSprite, this.boldFont20, this.titleFont, this.loadingFont, this.engineScene));
      this.sceneBackground.a(logic.createGamePanel(this.boxTtSprite, this.textTopTiled, this.boxShortSprite, this.avatarBoxSprite, this.avatarSmallTiled, this.shortButton, this.button1, this.loadingFont, this.boldFont20));
      this.engineScene.a((org.anddev.andengine.d.c_2) logic.createMailList(this.bg2Sprite, this.backSprite, this.engineScene, this.textTopTiled, this.boxLongSprite, this.statusTiled, this.onOffTiled, this.deleteSprite, this.loadingFont));
      this.sceneBackground.a(logic.createMessagePanel(this.boxTtSprite, this.textTopTiled, this.boxLongSprite, this.messageBoxSprite, this.button1, this.boldFont20, this.rootLayout));
      this.sceneBackground.a(logic.createFriendPanel(this.boxTtSprite, this.textTopTiled, this.boxShortSprite, this.button1, this.loadingFont, this.boldFont20, this.menuState));
      this.engineScene.a((org.anddev.andengine.d.c_2) logic.createContactList(this.bg2Sprite, this.backSprite, this.textTopTiled, this.addSprite, this.mtTiled, this.boxLongSprite, this.onOffTiled, this.coinSprite, this.loadingFont, this.engineScene));
      this.sceneBackground.a(logic.createMenuPanel(this.boxTtSprite, this.textTopTiled, this.button1, this.boxLongSprite, this.messageBoxSprite, this.boldFont20, this.rootLayout));
      this.sceneBackground.a(logic.createDialog(this.boxTtSprite, this.shortButton, this.avatarBoxSprite, this.avatarSmallTiled, this.engineScene, this.loadingFont, this.boldFont20));
      this.logic.showPopup(this.boxSprite, this.button1, this.rootLayout, this.textTopTiled, this.boldFont20);
    }
    // The login, server, back and user panels and initGameListener sit outside the initialized
    // block, so a second q_ call builds and adds them again.
    this.sceneBackground.a(logic.createLoginPanel(this.boxSprite, this.logoSprite, this.boxShortSprite, this.rootLayout, this.checkTiled, this.shortButton, this.smallFont, this.boldFont20, this.loadingFont));
    this.sceneBackground.a(logic.createServerPanel(this.boxTtSprite, this.textTopTiled, this.button1, this.boldFont20));
    this.sceneBackground.a(logic.createBackPanel(this.boxTtSprite, this.textTopTiled, this.button1, this.boldFont20));
    this.sceneBackground.a(logic.createUserPanel(this.boxTtSprite, this.textTopTiled, this.boxShortSprite, this.checkTiled, this.button1, this.smallFont, this.loadingFont, this.boldFont20));
    logic.initGameListener(this.backgroundSprite, this.textTopTiled, this.boxTtSprite, this.boxLongSprite, this.onOffTiled, this.coinSprite, this.loadingFont);
    // A new MenuPollTask thread starts on each q_ call, after every panel and listener is in
    // place.
    new Thread(new MenuPollTask(this)).start();
    // Analytics is started with this activity only after the scene and panels are ready.
    Analytics.init(this);

    return engineScene;
  }

  @Override
  public final void t_() {
    org.anddev.andengine.g.c.a.a.b.a("gfx/Loading/");
    // One 1024 by 1024 texture holds black.png, loading1.png and loading2.png for the overlay. A
    // second texture of that size holds the size-20 default font.
    this.loadingBgTexture = new org.anddev.andengine.g.c.a.a.a_2(1024, 1024, org.anddev.andengine.g.c.f.f);
    this.blackSprite = org.anddev.andengine.g.c.a.a.b.a(this.loadingBgTexture, this, "black.png", 0, 0);
    this.loading1Sprite = org.anddev.andengine.g.c.a.a.b.a(this.loadingBgTexture, this, "loading1.png", 10, 490);
    this.loading2Sprite = org.anddev.andengine.g.c.a.a.b.a(this.loadingBgTexture, this, "loading2.png", 120, 500);
    this.g.f().a(this.loadingBgTexture);

    this.loadingTexture = new org.anddev.andengine.g.c.a.a.a_2(1024, 1024, org.anddev.andengine.g.c.f.f);
    this.loadingFont = new org.anddev.andengine.g.b.a(this.loadingTexture, Typeface.DEFAULT, 20, true, -1);
    this.g.f().a(this.loadingTexture);
    this.g.g().a(this.loadingFont);
  }

  @Override
  public final void u_() {
    // Reports a successful Login result to logic, then calls C on engineScene, as q_ does after
    // attaching the overlay.
    logic.onResult("Login", true);
    engineScene.C();
  }
}
