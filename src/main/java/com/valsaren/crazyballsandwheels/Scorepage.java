/*
 * Shows the winning screen with the best score and maps a touch-down to going home, playing the
 * level in Gameplay.level, or opening leaderboards. The boxes are fractions of the size given at
 * construction and use the same layout as Levelfail.
 */
package com.valsaren.crazyballsandwheels;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.google.android.gms.games.Games;

public class Scorepage {

	private float sw,sh;

	public Scorepage(float width,float height) {
		
		sw=width;
		sh=height;
	}
	
	public void draw(Canvas canvas)
	{
		// The background is sized from GameCanvas's screen dimensions, while the score text is
		// placed using sw and sh.
		GameCanvas.drawImages(GameCanvas.youwin, 0, 0, GameCanvas.screenWidth, GameCanvas.screenHeight, canvas);
		canvas.drawText(String.valueOf(MainActivity.BestScore),
				(sw*0.5f)-(GameCanvas.text_paint.measureText(String.valueOf(MainActivity.BestScore))/2), sh*0.45f, GameCanvas.text_paint);
	}
	
	public void onTouchEvent(MotionEvent event)
	{
		switch(event.getAction())
		{
		case MotionEvent.ACTION_DOWN:
			touch(event.getX(),event.getY());
			break;
		}
	}

	@SuppressWarnings("deprecation")
	private void touch(float x,float y) 
	{
		if (x>=sw*0.1f && x<=sw*0.3f && y>=sh*0.6f && y<=sh*0.75f) 
		{
			Gameplay.localScore=0;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			GameCanvas.Scorepageboolean=false;
			GameCanvas.Homepageboolean=true;
		}
		 else if (Gameplay.level<200 && x>=sw*0.7f && x<=sw*0.9f && y>=sh*0.6f && y<=sh*0.75f) 
		{
			// The lower-right box only works while Gameplay.level is below 200. Otherwise the
			// touch falls through to the bottom-centre test, which does not cover this area, so
			// nothing happens. setLevel loads whatever index Gameplay.level holds.
			Gameplay.localScore=0;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			GameCanvas.Scorepageboolean=false;
			GameCanvas.Gameplayboolean=true;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			Gameplay.setLevel();
		}
		
		else if (x>=sw*0.4f && x<=sw*0.6f && y>=sh*0.78f && y<=sh*0.93f) 
		{
			 // As in Levelfail, this shows leaderboards when signed in and otherwise starts
			 // sign-in, with any exception caught.
			 try
			{
				
			  if (MainActivity.mainActivity.isSignedIn() == true)
			  { 
				  MainActivity.mainActivity.startActivityForResult(Games.Leaderboards.getAllLeaderboardsIntent(MainActivity.apiclient), 2);
			  } 
			  else 
			  {
				  MainActivity.mainActivity.beginUserInitiatedSignIn();
			  }
			} catch (Exception e) 
			{
			}

		}
		
	}
}
