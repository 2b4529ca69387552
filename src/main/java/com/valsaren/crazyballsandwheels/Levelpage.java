/*
 * Draws the level-select grid, animates paging between its ten pages of 20 levels, and turns taps
 * into loading a level. All state is static: levelflag is the page shown, and direction picks
 * which painter level_Canvas runs each frame (0 still, 1 slide to next, 2 slide to previous).
 * touch sets direction from a swipe. The motion painters advance slideval each frame and, once a
 * full screen width is covered, change levelflag and set direction back to 0. A cell is unlocked
 * when its number is at most MainActivity.user_level.
 */
package com.valsaren.crazyballsandwheels;

import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;

public class Levelpage 
{
	/**
	 * size and gap are computed once, when the class loads, from GameCanvas.screenWidth, so that
	 * width must be set before Levelpage is first used. For a width of 1000 this gives 200-px
	 * cells with 40-px gaps.
	 */
	private static int direction = 0,size=(int) (GameCanvas.screenWidth/5),gap=(int) (GameCanvas.screenWidth/25),levelflag=0;
	 static float downx, upx;
	 /**
	  * slideval holds how many pixels the current slide has moved so far.
	  */
	 static int starx,stary,slideval=0;
	private static boolean ismove=false;
	public Levelpage()
	{
		
	}
	
	public static void level_Canvas(Canvas canvas,int W,int H)
	{
		GameCanvas.drawImages(GameCanvas.lvlbg, 0, 0, W, H, canvas);
		if(direction==0)
			noMotion(canvas, W, H);
		else if(direction==1)
			leftMotion(canvas, W, H);
		else if(direction==2)
			rightMotion(canvas, W, H);
	}
	public static void noMotion(Canvas canvas,int W,int H)
	{
		GameCanvas.paint.setTypeface(GameCanvas.typeface);
		GameCanvas.paint.setTextSize(GameCanvas.screenHeight*0.035f);
		GameCanvas.paint.setColor(Color.BLACK);
		// Each page starts after the 20 levels of the earlier pages. Cells are numbered left to
		// right and top to bottom, so row i, column j holds levelflag*20+(i-1)*4+j.
		int levelcounter=levelflag*20;
		for (int i = 1; i <= 5; i++) 
		{
			for (int j = 1; j < 5; j++)
			{
				levelcounter++;
				canvas.drawText(""+(levelflag+1), GameCanvas.screenWidth*0.5f-(GameCanvas.text_paint.measureText(""+(levelflag+1))/2), GameCanvas.screenHeight*0.2f, GameCanvas.text_paint);
				if (levelcounter<=MainActivity.user_level) 
				{
					// Column j spans x from gap*j+(j-1)*size to gap*j+size*j, and row i starts at
					// y H*0.1+size*i and is one cell tall. With a width of 1000, column 4 covers x
					// 760–960.
					GameCanvas.drawImages(GameCanvas.unlocked, gap*j+((j-1)*(size)),H*0.1f+(size*i),gap*j+(size*j),H*0.1f+((i+1)*(size)),canvas);
					// The number is centred horizontally in the cell, with its baseline H*0.05
					// above the cell's bottom edge.
					canvas.drawText(""+levelcounter, gap*j+((j-1)*(size))+(size/2)-(GameCanvas.paint.measureText(""+levelcounter)/2),H*0.05f+((i+1)*(size)),GameCanvas.paint);
				} 
				else
					GameCanvas.drawImages(GameCanvas.locked, gap*j+((j-1)*(size)),H*0.1f+(size*i),gap*j+(size*j),H*0.1f+((i+1)*(size)),canvas);
			}
		}
	}
	public static void leftMotion(Canvas canvas,int W,int H)
	{
		int tempx_1=0,tempx_2=0,tempy=0;
		int levelcounter=levelflag*20,nextlcounter=(levelflag*20)+20;
		// Each frame moves by 5% of W, so with W=1000 the slide advances 50 px per frame and
		// finishes after 20 frames.
		slideval+=(int)(W*0.05);
		for (int i = 1; i <= 5; i++) 
		{
			tempy=(int) (H*0.1f+(size*i));
			for (int j = 1; j < 5; j++)
			{
				levelcounter++;
				canvas.drawText(""+(levelflag+1), GameCanvas.screenWidth*0.5f-(GameCanvas.text_paint.measureText(""+(levelflag+1))/2), GameCanvas.screenHeight*0.2f, GameCanvas.text_paint);
				tempx_1=gap*j+((j-1)*(size));
				tempx_2=gap*j+(size*j);
				if (levelcounter<=MainActivity.user_level)
				{
					GameCanvas.drawImages(GameCanvas.unlocked, tempx_1-slideval,tempy,tempx_2-slideval,size+tempy,canvas);
					canvas.drawText(""+levelcounter, gap*j+((j-1)*(size))+(size/2)-(GameCanvas.paint.measureText(""+levelcounter)/2)-slideval,H*0.05f+((i+1)*(size)),GameCanvas.paint);
				}
				else
					GameCanvas.drawImages(GameCanvas.locked, tempx_1-slideval,tempy,tempx_2-slideval,size+tempy,canvas);
			}
		}
		// The next page is drawn one screen width to the right and shifts left by the same offset,
		// so it slides in as the current page slides out.
		for (int i = 1; i <= 5; i++) 
		{
			tempy = (int) (H * 0.1f + (size * i));
			for (int j = 1; j < 5; j++)
			{
				nextlcounter++;
				// Numbering wraps past 200, so the page after the last one shows levels 1–20.
				if (nextlcounter > 200)
					nextlcounter = 1;
				canvas.drawText(""+(levelflag+1), GameCanvas.screenWidth*0.5f-(GameCanvas.text_paint.measureText(""+(levelflag+1))/2), GameCanvas.screenHeight*0.2f, GameCanvas.text_paint);
				tempx_1 = gap * j + ((j - 1) * (size)) + W;
				tempx_2 = gap * j + (size * j) + W;
				if (nextlcounter <= MainActivity.user_level)
				{
					GameCanvas.drawImages(GameCanvas.unlocked, tempx_1 - slideval, tempy, tempx_2 - slideval, size + tempy, canvas);
					canvas.drawText("" + nextlcounter, size / 2 + tempx_1
							- (GameCanvas.paint.measureText(""+ nextlcounter) / 2)
							- slideval, H * 0.05f + ((i + 1) * (size)),GameCanvas.paint);
				} 
				else
					GameCanvas.drawImages(GameCanvas.locked, tempx_1
							- slideval, tempy, tempx_2 - slideval, size + tempy, canvas);
			}
		}
		// Once the offset reaches W, the next page sits where the current one was. levelflag then
		// advances, wrapping from page 9 to page 0, and the grid goes still.
		if (slideval>=W) 
		{
			levelflag++;
			if (levelflag==10) 
			{
				levelflag=0;
			}
			direction=0;
			slideval=0;
		}
	}
	public static void rightMotion(Canvas canvas,int W,int H)
	{
		int levelcounter=levelflag*20;
		// The previous page's numbers start 20 lower; it is drawn one width to the left and moves
		// right into view.
		int prevlcounter=levelflag*20-20;
		slideval+=(int)(W*0.05);
		for (int i = 1; i <= 5; i++)
		{
			int tempy=(int) (H*0.1f+(size*i));
			for (int j = 1; j < 5; j++) 
			{
				levelcounter++;
				int tempx_1=gap*j+((j-1)*(size));
				int tempx_2=gap*j+(size*j);
				canvas.drawText(""+(levelflag+1), GameCanvas.screenWidth*0.5f-(GameCanvas.text_paint.measureText(""+(levelflag+1))/2), GameCanvas.screenHeight*0.2f, GameCanvas.text_paint);
				if(levelcounter<=MainActivity.user_level)
				{
					GameCanvas.drawImages(GameCanvas.unlocked,slideval+tempx_1, tempy,slideval+tempx_2, size+tempy, canvas);
					canvas.drawText(""+levelcounter, size/2+tempx_1-(GameCanvas.paint.measureText(""+levelcounter)/2)+slideval ,H*0.05f+((i+1)*(size)),GameCanvas.paint);
				}
				else
					GameCanvas.drawImages(GameCanvas.locked,slideval+tempx_1, tempy,slideval+tempx_2, size+tempy, canvas);
			}
			
		}
		for (int i = 1; i <= 5; i++) 
		{
			int tempy=(int) (H*0.1f+(size*i));
			for (int j = 1; j < 5; j++) 
			{
				prevlcounter++;
				
				canvas.drawText(""+(levelflag+1), GameCanvas.screenWidth*0.5f-(GameCanvas.text_paint.measureText(""+(levelflag+1))/2), GameCanvas.screenHeight*0.2f, GameCanvas.text_paint);
				
				int tempx_1=gap*j+((j-1)*(size))-W;
				int tempx_2=gap*j+(size*j)-W;
				if(prevlcounter<=MainActivity.user_level)
				{
					GameCanvas.drawImages(GameCanvas.unlocked,slideval+tempx_1, tempy,slideval+tempx_2, size+tempy, canvas);
					canvas.drawText(""+prevlcounter, size/2+tempx_1-(GameCanvas.paint.measureText(""+prevlcounter)/2)+slideval ,H*0.05f+((i+1)*(size)),GameCanvas.paint);
					
					
				}
				else
					GameCanvas.drawImages(GameCanvas.locked,slideval+tempx_1, tempy,slideval+tempx_2, size+tempy, canvas);
			}
		}
		// After a full width the page steps back by one. touch only starts this slide when
		// levelflag>0, so the page never goes below 0.
		if (slideval>=W)
		{
			levelflag--;
			direction=0;
			slideval=0;
		}
	}
	
	/**
	 * ACTION_DOWN records where a gesture starts, and ACTION_UP decides between a swipe and a tap.
	 */
	public static void touch(MotionEvent event,int W,int H)
	{
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			ismove = true;
			downx = event.getX();
			break;
		case MotionEvent.ACTION_UP:
			upx = event.getX();
			float ty=event.getY();
			// A horizontal move longer than W/8 counts as a swipe (125 px for W=1000, using
			// integer division); leftward goes forward and rightward goes back. Swipes and taps
			// are ignored while direction is nonzero, so a slide always ends before another
			// begins.
			if (downx - upx > W/8 && ismove  && levelflag<10 && direction==0)
			{
				direction=1;
				
			} 
			else if (upx - downx > W/8 && ismove  && levelflag>0 && direction==0) 
			{
				direction=2;
				
			}
			else if(ismove && direction==0)
			{
				// A shorter move is a tap, tested against the grid at the release point.
				check_Level(upx, ty,H);
			}
			// Both positions are zeroed so the next gesture starts fresh.
			upx = 0;
			downx = 0;
			break;
		default:
			break;
		}
	}
	/**
	 * Repeats noMotion's grid layout to find the tapped cell. The bounds are strict, so a tap on
	 * an edge or in a gap selects nothing, and only unlocked cells respond. Gameplay.level is
	 * zero-based, hence levelcounter-1.
	 */
	public static void check_Level(float x,float y,int H)
	{
		int levelcounter=levelflag*20;
		for (int i = 1; i <= 5; i++)
		{
			for (int j = 1; j < 5; j++) 
			{
				levelcounter++;
				
				if(x>(gap*j+((j-1)*(size))) && x<(gap*j+(size*j)) && y>(H*0.1f+(size*i)) && y<H*0.1f+((i+1)*(size)) && levelcounter<=MainActivity.user_level)
				{
					Gameplay.list.clear();
					Gameplay.print_circle.clear();
					Gameplay.level=levelcounter-1;
					GameCanvas.levelScreenBool=false;
					GameCanvas.Gameplayboolean=true;
					Gameplay.setLevel();
					// Clears the slide state but keeps levelflag, so the next visit shows the same
					// page.
					resetLevelVar();
				}
			}
		}
		
	}
	public static void resetLevelVar()
	{
		
		
		slideval=0;
		ismove=false;
		direction=0;
	}
}
