// Stand-in for the missing engine class (Engine). Nothing is drawn. Its update loop runs on the
// main looper through a Handler: each tick runs the posted runnables, the engine's update handlers
// and then the scene (its handlers, modifiers and children). Touches from the render view are
// handed to the scene synchronously, under the same lock as the update.
package org.anddev.andengine.c;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.anddev.andengine.c.b.b_2;

public class a_2
{
	private static final long TICK_MS = 20;

	private final org.anddev.andengine.c.c.a_2 options;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Object lock = new Object();
	private final CopyOnWriteArrayList<b_2> updateHandlers = new CopyOnWriteArrayList<b_2>();
	private final ArrayList<Runnable> pending = new ArrayList<Runnable>();
	private final org.anddev.andengine.a.b_2 soundManager = new org.anddev.andengine.a.b_2()
	{
	};
	private final org.anddev.andengine.a.a.c musicManager = new org.anddev.andengine.a.a.c();
	private final org.anddev.andengine.g.c.e_2 textureManager = new org.anddev.andengine.g.c.e_2();
	private final org.anddev.andengine.g.b.b fontManager = new org.anddev.andengine.g.b.b();
	private volatile org.anddev.andengine.d.d.b scene;
	private volatile org.anddev.andengine.e.a.a.a.b touchController;
	private volatile boolean running;
	private long lastTick;

	private final Runnable tick = new Runnable()
	{
		@Override
		public void run()
		{
			if (!running)
			{
				return;
			}
			final long now = SystemClock.uptimeMillis();
			final float secondsElapsed = (now - lastTick) / 1000.0f;
			lastTick = now;
			onUpdate(secondsElapsed);
			if (running)
			{
				handler.postDelayed(this, TICK_MS);
			}
		}
	};

	public a_2(org.anddev.andengine.c.c.a_2 options)
	{
		this.options = options;
	}

	public void a()
	{
		if (!running)
		{
			running = true;
			lastTick = SystemClock.uptimeMillis();
			handler.removeCallbacks(tick);
			handler.postDelayed(tick, TICK_MS);
		}
	}

	public void b()
	{
		running = false;
		handler.removeCallbacks(tick);
	}

	public org.anddev.andengine.c.c.a_2 c()
	{
		return options;
	}

	public org.anddev.andengine.a.b_2 d()
	{
		return soundManager;
	}

	public org.anddev.andengine.a.a.c e()
	{
		return musicManager;
	}

	public org.anddev.andengine.g.c.e_2 f()
	{
		return textureManager;
	}

	public org.anddev.andengine.g.b.b g()
	{
		return fontManager;
	}

	public void h()
	{
		b();
	}

	public void i()
	{
	}

	public static void j()
	{
	}

	public void a(org.anddev.andengine.d.d.b scene)
	{
		this.scene = scene;
	}

	public boolean a(Context context, final org.anddev.andengine.sensor.a.h listener)
	{
		final SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
		final Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor == null)
		{
			return false;
		}
		return sensorManager.registerListener(new SensorEventListener()
		{
			@Override
			public void onSensorChanged(SensorEvent event)
			{
				listener.a(new org.anddev.andengine.sensor.a.a(event.values[0], event.values[1], event.values[2]));
			}

			@Override
			public void onAccuracyChanged(Sensor changed, int accuracy)
			{
			}
		}, sensor, SensorManager.SENSOR_DELAY_GAME, handler);
	}

	public void a(org.anddev.andengine.e.a.a.a.b controller)
	{
		touchController = controller;
	}

	public void a(b_2 updateHandler)
	{
		updateHandlers.add(updateHandler);
	}

	public void a(Runnable runnable)
	{
		synchronized (pending)
		{
			pending.add(runnable);
		}
	}

	/**
	 * One update: posted runnables, then the engine's update handlers, then the scene.
	 */
	public void onUpdate(float secondsElapsed)
	{
		synchronized (lock)
		{
			final ArrayList<Runnable> runnables;
			synchronized (pending)
			{
				runnables = new ArrayList<Runnable>(pending);
				pending.clear();
			}
			for (Runnable runnable : runnables)
			{
				runnable.run();
			}
			for (b_2 updateHandler : updateHandlers)
			{
				updateHandler.a_(secondsElapsed);
			}
			final org.anddev.andengine.d.d.b current = scene;
			if (current != null)
			{
				current.a_(secondsElapsed);
			}
		}
	}

	/**
	 * Hands a touch on the render view to the scene: view coordinates become scene coordinates
	 * (the camera's area stretched over the view). Without a multi-touch controller only the first
	 * pointer counts; with one, each pointer reaches the scene as its own touch: its down or up at
	 * its own position, and a move for every pointer.
	 */
	public boolean onTouch(MotionEvent event, int viewWidth, int viewHeight)
	{
		synchronized (lock)
		{
			final org.anddev.andengine.d.d.b current = scene;
			if (current == null)
			{
				return false;
			}
			final org.anddev.andengine.c.a.b camera = options.getCamera();
			final float scaleX = viewWidth > 0 ? (camera.d() - camera.c()) / viewWidth : 1;
			final float scaleY = viewHeight > 0 ? (camera.f() - camera.e()) / viewHeight : 1;
			if (touchController == null)
			{
				return current.onSceneTouch(new org.anddev.andengine.f.a.a_2(event.getActionMasked(),
						camera.c() + event.getX() * scaleX, camera.e() + event.getY() * scaleY));
			}
			final int action = event.getActionMasked();
			final boolean everyPointer = action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_CANCEL;
			final int pointerAction = action == MotionEvent.ACTION_POINTER_DOWN ? MotionEvent.ACTION_DOWN
					: action == MotionEvent.ACTION_POINTER_UP ? MotionEvent.ACTION_UP : action;
			boolean handled = false;
			for (int i = 0; i < event.getPointerCount(); i++)
			{
				if (!everyPointer && i != event.getActionIndex())
				{
					continue;
				}
				handled |= current.onSceneTouch(new org.anddev.andengine.f.a.a_2(pointerAction, event.getPointerId(i),
						camera.c() + event.getX(i) * scaleX, camera.e() + event.getY(i) * scaleY));
			}
			return handled;
		}
	}
}
