/*
 * Shows the losing screen with the best score and maps a touch-down to going home, replaying, or
 * opening leaderboards. Both navigation boxes clear the round's lists, reload the current
 * Gameplay.level through setLevel and zero starttime before the next screen draws.
 */
package com.valsaren.crazyballsandwheels;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.android.gms.games.Games;

public class Levelfail
{
	private float sw,sh;
	
	public Levelfail(float width,float height) 
	{
		sw=width;
		sh=height;
	}

	public void draw(Canvas canvas)
	{
		GameCanvas.drawImages(GameCanvas.youlose, 0, 0, sw, sh, canvas);
		// The x position is half the screen width minus half the measured text width, so the score
		// is centred horizontally.
		canvas.drawText(String.valueOf(MainActivity.BestScore),
				(sw*0.5f)-(GameCanvas.text_paint.measureText(String.valueOf(MainActivity.BestScore))/2), sh*0.45f, GameCanvas.text_paint);
	}

	@SuppressWarnings("deprecation")
	public void onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{	
		case MotionEvent.ACTION_DOWN:
			touched(event.getX(),event.getY());
			break;
		}
	}
	
	private void touched(float touchx, float touchy) 
	{
		// In the lower-left box the player goes back to the title screen, but the level is still
		// reloaded; the lists are cleared again after setLevel.
		if (touchx>=sw*0.1f && touchx<=sw*0.3f && touchy>=sh*0.6f && touchy<=sh*0.75f) 
		{
			Gameplay.localScore=0;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			GameCanvas.Levelfailboolean=false;
			GameCanvas.Homepageboolean=true;
			Gameplay.setLevel();
			Gameplay.print_circle.clear();
			Gameplay.list.clear();
			Gameplay.starttime=0;
		} 
		else if (touchx>=sw*0.7f && touchx<=sw*0.9f && touchy>=sh*0.6f && touchy<=sh*0.75f) 
		{
			// The lower-right box restarts the same level index straight away.
			Gameplay.localScore=0;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			GameCanvas.Levelfailboolean=false;
			GameCanvas.Gameplayboolean=true;
			Gameplay.setLevel();
			Gameplay.starttime=0;
		}
		 else if (touchx>=sw*0.4f && touchx<=sw*0.6f && touchy>=sh*0.78f && touchy<=sh*0.93f) 
		{
			// The bottom-centre box shows all leaderboards when signed in and otherwise starts
			// sign-in; request code 2 tags the result. Any exception from these calls is caught,
			// and the touch then has no further effect.
			try
			{
				if (MainActivity.mainActivity.isSignedIn() == true)
				{
					MainActivity.mainActivity.startActivityForResult(
							Games.Leaderboards.getAllLeaderboardsIntent(MainActivity.apiclient), 2);
				} 
				else
				{
					MainActivity.mainActivity.beginUserInitiatedSignIn();
				}
			}catch (Exception e) {
			}
					
		}
	}
}
