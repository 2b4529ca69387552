/*
 * Draws the title screen across the whole screen and turns a touch-down into one of three actions.
 * The action depends on which box contains the touch, with each box set as a fraction of the
 * screen size. Starting play resets the shared Gameplay state and loads the highest unlocked
 * level.
 */
package com.valsaren.crazyballsandwheels;

import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.MotionEvent;

import utility.Defaultdata;

public class Homepage
{
	private float sw,sh;
	
	public Homepage(float width,float height) 
	{
		sw=width;
		sh=height;
	}

	public void draw(Canvas canvas)
	{
		GameCanvas.drawImages(GameCanvas.mainpage, 0, 0, sw, sh, canvas);			
	}

	public void onTouchEvent(MotionEvent event)
	{
		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
				touched(event.getX(),event.getY());
				break;
			default:
				break;
		}	
	}
	private void touched(float x,float y)
	{
		
		// This is the central play box; on a 1080x1920 screen it spans x 432–648 and y 768–1056.
		// Gameplay.level is zero-based, so user_level-1 selects the level labelled user_level.
		if(x>=sw*0.40f && x<=sw*0.60f && y>=sh*0.40f && y<=sh*0.55f)
		{
			Gameplay.localScore=0;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			Gameplay.level=MainActivity.user_level-1;
			GameCanvas.Homepageboolean=false;
			GameCanvas.Gameplayboolean=true;
			// setLevel runs only for indices the level tables hold (below 200); the state flags
			// are already switched either way.
			if(Gameplay.level<200)
				Gameplay.setLevel();
			Gameplay.score=0;
		}
		else if (x>=sw*0.1f && x<=sw*0.3f && y>=sh*0.6f && y<=sh*0.75f) {
			// The lower-left box clears the round state and opens level selection without choosing
			// a level.
			Gameplay.localScore=0;
			Gameplay.list.clear();
			Gameplay.print_circle.clear();
			GameCanvas.Homepageboolean=false;
			GameCanvas.levelScreenBool=true;
		}
		else if (x>=sw*0.70f && x<=sw*0.90f && y>=sh*0.6f && y<=sh*0.75f) {
			// The lower-right box opens Defaultdata.defaultUrl in a viewer and then ends the
			// process.
			Intent l = new Intent(Intent.ACTION_VIEW, Uri.parse(Defaultdata.defaultUrl));
			GameCanvas.ctx.startActivity(l);
			System.exit(0);
		}
		
	}
}
