package com.pelnomex.tcc.online;

import android.app.Activity;
import android.content.Context;
import android.widget.EditText;

import com.a.d.net.SocketConnection;
import com.app.ui.progress.LoadingProgress;
import com.pelnomex.tcc.online.menu.PlayScene;
import com.pelnomex.tcc.online.net.RoomEventHandler;
import com.pelnomex.tcc.online.table.PlayerInfo;
import com.pelnomex.tcc.online.util2.SoundCue;

import java.io.IOException;

/**
 * The table activity as the table's scene and helpers see it. TomCuaCaActivity implements it.
 */
public interface ActivityHost {
	public Context getContext();
	public Activity getActivity();
	public void finish();
	public void runOnUiThread(Runnable action);

	public org.anddev.andengine.d.d.b getScene();
	public org.anddev.andengine.c.a_2 getEngine();
	public org.anddev.andengine.c.a.c getCamera();
	public PlayScene getGameClient();
	public SocketConnection getConnection();
	public RoomEventHandler getRoomHandler();
	public LoadingProgress getLoadingProgress();
	/** the table id from the launching intent */
	public int getTableId();

	public void openDialog(int dialogId);
	public void selectContact(int contactId, String name, int type);
	public void bindInput(EditText input);
	public void runCallback(ActionCallback call);
	/** queues a seat that joined while the table loads */
	public void addPlayer(PlayerInfo data);
	/** plays a sound by category (0-5 voice prompts, 6 coin, 7 shake) */
	public void playSound(SoundCue sound) throws IOException;
	/** removes the seats of a player who left */
	public void removePlayer(String player);
	/** registers a touch area on the table scene */
	public void attachEntity(org.anddev.andengine.d.e.a area);
	public void slide(org.anddev.andengine.d.e.a entity, int x, int y, int scale);
	public void setStatus(String message);
	public void reset();
}
