package com.valsaren.crazyballsandwheels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.security.Permission;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts MainActivity as the host does and drives the game as a user's frames and taps do. The
 * screens keep their state in statics, so each test starts from the title screen's statics.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class GameTestCase {
	ActivityController<MainActivity> controller;
	MainActivity activity;
	GameCanvas game;
	/**
	 * Taps and pixel reads scale their fractions by these 320 by 470 sizes.
	 */
	Bitmap frame = Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888);

	@Before
	public void startGame() {
		GameCanvas.splashScreen = true;
		GameCanvas.Homepageboolean = GameCanvas.Gameplayboolean = GameCanvas.levelScreenBool = false;
		GameCanvas.Levelfailboolean = GameCanvas.Scorepageboolean = false;
		MainActivity.user_level = 1;
		MainActivity.BestScore = 0;
		Gameplay.isPause = false;
		Gameplay.starttime = 0;
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		game = (GameCanvas) ((RelativeLayout) activity.findViewById(R.id.rl)).getChildAt(0);
	}

	/**
	 * Skips the splash and its two-second wait.
	 */
	void home() {
		GameCanvas.splashScreen = false;
		GameCanvas.Homepageboolean = true;
	}

	void frames(int count) {
		for (int i = 0; i < count; i++) {
			// Each call draws one frame into the same bitmap, so the latest frame is the one read.
			game.draw(new Canvas(frame));
		}
	}

	void waitMillis(long millis) throws InterruptedException {
		Thread.sleep(millis);
	}

	/** A press and a lift at the fractions x, y of the screen; a drag when the lift's x differs. */
	void drag(float downX, float upX, float y) {
		// Arguments are down time, event time, action, x, y and meta state; both times are 0.
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX * 320, y * 470, 0));
		game.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, upX * 320, y * 470, 0));
	}

	void tap(float x, float y) {
		drag(x, x, y);
	}

	/** A tap in play fires the next pin; then count frames are drawn. */
	void fire(int count) {
		tap(0.5f, 0.5f);
		frames(count);
	}

	int pixel(float x, float y) {
		frames(1);
		// One more frame is drawn first, so the read shows the state after it; a fraction of 1.0
		// gives 320 or 470, outside the bitmap.
		return frame.getPixel((int) (x * 320), (int) (y * 470));
	}

	/** Whether the last frame has white text in the band at 38-45% of the height. */
	boolean scoreShown() {
		// Rows 179 to 211 are 38-45% of 470 (0.38 * 470 = 178.6, 0.45 * 470 = 211.5); columns 100
		// to 219 are the middle of 320.
		for (int y = 179; y < 212; y++) {
			for (int x = 100; x < 220; x++) {
				if (frame.getPixel(x, y) == Color.WHITE) {
					return true;
				}
			}
		}
		return false;
	}

	/** Runs a call that ends in System.exit, trapped so the test JVM lives on. */
	boolean exits(Runnable call) {
		// checkExit throws, so System.exit never ends the JVM; the empty checkPermission lets
		// every other check pass, including removing the manager below.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit");
			}
		});
		try {
			call.run();
			return false;
		} catch (SecurityException e) {
			return true;
		} finally {
			// Removed in finally, so later tests run without it even when call throws something
			// else.
			System.setSecurityManager(null);
		}
	}
}
