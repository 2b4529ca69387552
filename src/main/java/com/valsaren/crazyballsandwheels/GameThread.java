package com.valsaren.crazyballsandwheels;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

/**
 * Draws GameCanvas frames into its surface while running is true, at most about 60 a second.
 */
public class GameThread extends Thread {
	private SurfaceHolder surfaceHolder;
	private GameCanvas gameCanvas;
	public volatile boolean running;

	public GameThread(SurfaceHolder surfaceHolder, GameCanvas gameCanvas) {
		this.surfaceHolder = surfaceHolder;
		this.gameCanvas = gameCanvas;
	}

	@Override
	public void run() {
		while (running) {
			// lockCanvas gives null while there is no surface; that frame is skipped.
			Canvas canvas = surfaceHolder.lockCanvas();
			if (canvas != null) {
				try {
					gameCanvas.draw(canvas);
				} finally {
					// Unlocked in finally, so a draw that throws still releases the canvas it
					// locked.
					surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
			try {
				// 16 ms between frames caps the loop near 60 a second (1000 / 16 = 62.5).
				sleep(16);
			} catch (InterruptedException e) {
				// An interrupt ends the thread even while running is still true.
				return;
			}
		}
	}
}
