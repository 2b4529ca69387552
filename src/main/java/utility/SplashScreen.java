package utility;

import android.graphics.Canvas;
import android.graphics.Color;

import com.valsaren.crazyballsandwheels.GameCanvas;

/**
 * Splash screen: the logo GameCanvas.ci centred on a plain background; about two seconds after
 * its first frame it hands over to the title screen.
 */
public class SplashScreen {
	private static long endtime;

	public static void SplashCanvas(Canvas canvas, float w, float h) {
		// Zero means no splash is timing, so the two seconds count from the first frame drawn.
		if (endtime == 0) {
			endtime = System.currentTimeMillis() + 2000;
		}
		canvas.drawColor(Color.WHITE);
		canvas.drawBitmap(GameCanvas.ci, (w - GameCanvas.ci.getWidth()) / 2,
				(h - GameCanvas.ci.getHeight()) / 2, null);
		if (System.currentTimeMillis() > endtime) {
			// Cleared so a later splash times its own two seconds.
			endtime = 0;
			GameCanvas.splashScreen = false;
			GameCanvas.Homepageboolean = true;
		}
	}
}
