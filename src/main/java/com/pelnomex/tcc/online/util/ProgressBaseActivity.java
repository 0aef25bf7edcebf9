package com.pelnomex.tcc.online.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.Gravity;
import android.widget.FrameLayout;

import org.anddev.andengine.c.a_2;
import org.anddev.andengine.g.f.i;
import org.anddev.andengine.h.b_2;
import org.anddev.andengine.sensor.a.h;
import org.anddev.andengine.ui.activity.BaseActivity;

/**
 * Shows a spinner while the scene loads on a separate thread, then starts the engine. The paused
 * flag records whether the engine is currently stopped.
 */
public abstract class ProgressBaseActivity extends BaseActivity implements DialogInterface.OnCancelListener, org.anddev.andengine.ui.a {

	private static int[] orientationMap;
	private PowerManager.WakeLock wakeLock;
	protected i renderView;
	protected a_2 engine;
	protected boolean windowFocused;
	ProgressDialog progressDialog;
	volatile boolean loadingDone;
	private boolean paused;
	private boolean resumed;

	public a_2 getEngine() {
		return this.engine;
	}

	protected final boolean registerSensor(h sensor) {
		return this.engine.a(this, sensor);
	}

	public final org.anddev.andengine.a.a.c getVertexBufferObjectManager() {
		return this.engine.e();
	}

	@Override
	public void onCancel(DialogInterface dialog) {

		// Left in the background while loading, the engine waits for the resume to start it.
		if (this.resumed) {
			getPlayerData();
		}
	}

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);

		// Starts paused so that the first resume with window focus begins loading instead of only
		// restarting the engine.
		this.paused = true;
		
			
		progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progressDialog.setMessage("Loading . . . . ");
		progressDialog.setOnCancelListener(this);
		// The user cannot cancel the dialog. Only the load task cancels it, and that cancel
		// reaches onCancel, which resumes the engine while the activity is resumed.
		progressDialog.setCancelable(false);

		this.engine = this.p_();

		final org.anddev.andengine.c.c.a_2 engineOptions = this.engine.c();
		if (engineOptions.c()) {
			org.anddev.andengine.h.a_2.a(this);
		}
		
		if (engineOptions.j() || engineOptions.h()) {
			this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		}

		// Maps LANDSCAPE to 1 and PORTRAIT to 2. Any other orientation keeps the default and
		// requests nothing.
		switch (ProgressBaseActivity.reset()[engineOptions.d().ordinal()]) {
		case 1:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			break;
		case 2:
			this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			break;
		default:
			break;
		}

		this.renderView = new i(this);
		this.renderView.a();
		this.renderView.a(this.engine);

		this.setContentView(this.renderView, ProgressBaseActivity
				.createLayoutParams());

	}

	protected static FrameLayout.LayoutParams createLayoutParams() {
		final FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		frameLayoutParams.gravity = Gravity.CENTER;
		return frameLayoutParams;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		this.engine.h();

		if (this.engine.c().j()) {
			this.engine.e().a();
		}
		if (this.engine.c().h()) {
			this.engine.d().a();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		this.resumed = false;
		if (!this.paused) {
			getSocialClient();
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		this.resumed = true;

		// A resume counts only while the window also has focus. Otherwise onWindowFocusChanged
		// performs it once focus arrives.
		if (this.paused && this.windowFocused) {
			getHttpClient();
		}

	}

	/**
	 * Takes the engine out of pause. The screen is kept on by the helper for SCREEN_ON, or by a
	 * wake lock for the other options, and then the engine and view resume.
	 */
	private void getPlayerData() {
		this.paused = false;

		org.anddev.andengine.c.c.e wakeLockOptions = this.engine.c().l();
		if (wakeLockOptions == org.anddev.andengine.c.c.e.SCREEN_ON) {
			org.anddev.andengine.h.a_2.b(this);
		} else {
			this.wakeLock = ((PowerManager) this.getSystemService(Context.POWER_SERVICE))
					.newWakeLock(
							wakeLockOptions.a() | PowerManager.ON_AFTER_RELEASE,
							"AndEngine");
			try {
				this.wakeLock.acquire();
			} catch (final SecurityException e) {
				org.anddev.andengine.h.b_2
						.b("You have to add\n\t<uses-permission android:name=\"android.permission.WAKE_LOCK\"/>\nto your AndroidManifest.xml !",
								e);
			}
		}
		this.engine.i();
		this.renderView.c();
		b_2.b("Robin 3");
		this.engine.a();
	}

	private void getHttpClient() {
		// Until the load task sets loadingDone, a resume shows the spinner and starts a load
		// thread. After that, a resume restarts the engine directly.
		if (loadingDone == false) {

			progressDialog.show();
			b_2.b("Robin 1");
			new Thread(new ActivityLoadTask(this)).start();
		}

		if (loadingDone) {
			getPlayerData();
		}
	}

	private void getSocialClient() {
		this.paused = true;

		// The lock is null when the SCREEN_ON option was used, so it must be checked before
		// release.
		if (this.wakeLock != null && this.wakeLock.isHeld()) {
			this.wakeLock.release();
		}

		a_2.j();

		this.engine.b();
		this.renderView.b();
	}

	@Override
	public void onWindowFocusChanged(final boolean pHasWindowFocus) {
		super.onWindowFocusChanged(pHasWindowFocus);
		org.anddev.andengine.h.b_2.b("Robin " + pHasWindowFocus);
		if (pHasWindowFocus) {
			if (this.paused) {
				getHttpClient();
			}
			this.windowFocused = true;
		} else {
			if (!this.paused) {
				getSocialClient();
			}
			this.windowFocused = false;
		}
	}

	// Bảng ánh xạ hướng màn hình của engine sang nhánh switch trong onCreate
	private static int[] reset() {
		// The map is built once and cached. A slot left at 0 falls to the default branch, and a
		// missing enum constant is caught so its slot stays 0.
		if (orientationMap != null) {
			return orientationMap;
		}
		int[] map = new int[org.anddev.andengine.c.c.b.values().length];
		try {
			map[org.anddev.andengine.c.c.b.LANDSCAPE.ordinal()] = 1;
		} catch (NoSuchFieldError noSuchFieldError) {
		}
		try {
			map[org.anddev.andengine.c.c.b.PORTRAIT.ordinal()] = 2;
		} catch (NoSuchFieldError noSuchFieldError) {
		}
		ProgressBaseActivity.orientationMap = map;
		return map;
	}
}
