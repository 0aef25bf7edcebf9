/*
 * Declares what the lobby's panels may call on the lobby activity, so panel classes hold this type
 * and not the activity itself. Its members fall into a few groups: Android activity methods,
 * accessors for the scene, player, account and progress objects, touch-area registration, and
 * navigation, dialog and message actions. Panels call it from their touch handlers and fill
 * methods. For example, MailListScene detaches and re-attaches each mail row and its delete button
 * through detachEntity and attachEntity every time it refills its list. ContactSwitchButton calls
 * moveCamera and then showTextAt.
 */
package com.pelnomex.tcc.online;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.a.d.net.Message;
import com.app.ui.progress.Alignment;
import com.app.ui.progress.LoadingProgress;
import com.app.ui.progress.Task;
import com.pelnomex.tcc.online.friend.FriendMessage;
import com.pelnomex.tcc.online.lobby.ScreenState;
import com.pelnomex.tcc.online.menu.LobbyController;
import com.pelnomex.tcc.online.session.Account;

/**
 * The lobby activity as the lobby's panels see it. MainMenuActivity implements it.
 */
public interface MenuHost {
	// Activity members the panels call through this type
	public Context getBaseContext();
	/**
	 * These match the signatures of android.app.Activity's own public methods, so an Activity
	 * subclass that implements this interface already satisfies them.
	 */
	public void startActivity(Intent intent);
	public void startActivityForResult(Intent intent, int requestCode);

	public Activity getHostActivity();
	public org.anddev.andengine.d.d.b getScene();
	public LobbyController getPlayer();
	public Account getDataManager();
	public LoadingProgress getNetwork();
	public int getLevel();
	public String getString2(int resId);

	/** registers a touch area on the lobby scene */
	public void attachEntity(org.anddev.andengine.d.e.a area);
	/** unregisters a touch area from the lobby scene */
	public void detachEntity(org.anddev.andengine.d.e.a area);
	public void addView(View layout, ViewGroup.LayoutParams params);

	public void init();
	public void startSignUp();
	public void moveCamera(float zoom, float x, float y);
	/**
	 * ContactSwitchButton passes the panel's horizontal centre, a y two thirds down, Texts.PROMPT
	 * and a task that loads and lists contacts.
	 */
	public void showTextAt(float x, float y, String aMessage, Task task);
	public void requestWithCallback(Alignment alignment, String id, Task task);
	public void showMessageId(int dialogId);
	public void showFragment(int fragid, ScreenState state);
	public void openPanel(ScreenState state);
	public void openPanel(FriendMessage message);
	public void runCallback(ActionCallback callback);
	public void postCallback(ActionCallback callback);
	public void showError(Exception exception);
	public void showText(String s);
	public void showToast(String s);
	public void selectContact(int uid, String name, int type);
	public void handleMessage(Message message);
	public void showProgress(String msg);
	public void showDialog2(String s, String s2);
	public void showConfirmDialog(String title, String message, boolean isRequest);
	public void setTitle2(String title);
	public void setSubtitle(String title);
	public void openTopUp();
	public void openAccount();
	public void openFriends();
	public void tick();
	public void onUpdate();
	public void goBack();
	public void reload();
	public void exitLobby();
	public void resume();
	public void startGame();
	public void stopGame();
	public void refreshLobby();
	public void updateProfile();
}
