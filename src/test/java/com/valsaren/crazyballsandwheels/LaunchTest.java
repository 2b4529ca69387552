/*
 * Checks start-up: the layout MainActivity gives the ad service, the store link, and the splash
 * giving way to the title screen. It also checks that the game surface keeps a single drawing
 * thread and that GameThread's loop posts frames.
 */
package com.valsaren.crazyballsandwheels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import utility.Defaultdata;

/** The start job: the launcher activity, its canvas and threads, the splash and the hand-over. */
public class LaunchTest extends GameTestCase {
	@Test
	public void launcherActivityShowsTheSplashThenTheTitleScreen() throws Exception {
		assertSame(activity.findViewById(R.id.rl), MainActivity.adService.layout);
		assertEquals("market://details?id=com.valsaren.crazyballsandwheels", Defaultdata.RateUrl);
		assertEquals(0xFF1565C0, pixel(0.5f, 0.5f));
		assertFalse(GameCanvas.Homepageboolean);
		// 2100 ms outlasts the splash's 2000 ms, so the next frame hands over to the title screen.
		waitMillis(2100);
		frames(1);
		assertTrue(GameCanvas.Homepageboolean);
		assertEquals(0xFFFFB300, pixel(0.5f, 0.47f));
	}

	@Test
	public void eachSurfaceHasOneThreadThatDrawsFrames() throws Exception {
		SurfaceHolder holder = game.getHolder();
		// Creating, destroying and recreating the surface must leave one live GameThread, so the
		// first surface's thread has ended.
		game.surfaceCreated(holder);
		game.surfaceDestroyed(holder);
		game.surfaceCreated(holder);
		assertEquals(1, Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof GameThread && t.isAlive()).count());
		game.surfaceDestroyed(holder);

		CountDownLatch posted = new CountDownLatch(2);
		Canvas surface = new Canvas(Bitmap.createBitmap(320, 470, Bitmap.Config.ARGB_8888));
		// The holder returns the bitmap canvas from lockCanvas and null from every other call, and
		// counts posts; two posts prove the loop drew at least two frames.
		SurfaceHolder drawable = (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class<?>[] {SurfaceHolder.class}, (proxy, method, args) -> {
					if (method.getName().equals("unlockCanvasAndPost")) {
						posted.countDown();
					}
					return method.getName().equals("lockCanvas") ? surface : null;
				});
		GameThread thread = new GameThread(drawable, game);
		thread.running = true;
		thread.start();
		assertTrue(posted.await(5, TimeUnit.SECONDS));
		// Clearing running ends the loop within one 16 ms sleep, and join waits for that.
		thread.running = false;
		thread.join();
	}
}
