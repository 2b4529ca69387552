/*
 * Runs the game on an Android SurfaceView. The constructor reads the display size, builds paints
 * and fonts scaled from the screen width, loads bitmaps into static fields and creates one object
 * per page. A set of static booleans picks the page: draw and onTouchEvent test them in the same
 * order and hand the canvas or event to the first page whose flag is true, so if several flags are
 * set, the earlier one wins. Drawing also sets the top and bottom ads on MainActivity.adService
 * for each page. A GameThread is started when the surface is created and is stopped and joined
 * when the surface is destroyed.
 */
package com.valsaren.crazyballsandwheels;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import utility.SplashScreen;

@SuppressLint({"ViewConstructor", "ClickableViewAccessibility"})
public class GameCanvas extends SurfaceView implements
		SurfaceHolder.Callback {
	public static boolean Gameplayboolean;
	public static boolean Homepageboolean;
	public static boolean Scorepageboolean;	
	public static boolean levelScreenBool;
	public static boolean Levelfailboolean;
	// This is the only page flag set at the start. draw reaches the splash screen only when every
	// other page flag is false, and onTouchEvent has no splash branch, so touches there are
	// ignored.
	public static boolean splashScreen = true;
	public static Typeface typeface;
    public static Context ctx;
	public static int numberpoint, totalnumber;
	private Gameplay gameplayobj;
	private Homepage homepageobj;
	private Levelfail levelfailobj;
	private Scorepage scorepageobj;
	public static Bitmap candy, locked, unlocked, lvlbg, youlose, youwin,
			unloc, loc, ci, jelly, stick, mainpage, icon, play, levelpag;
    private static Rect src = new Rect();
	private static RectF dst = new RectF();
	static Typeface tf;
	static Paint tfPtn;
	public static Paint text_paint;
	private GameThread thread;
	static float screenWidth, screenHeight;
	static Paint paint;
	@SuppressLint("DrawAllocation")
	public GameCanvas(Context context, AttributeSet attrs) {
		super(context, attrs);
		getHolder().addCallback(this);
		setFocusable(true);
        ctx = context;
        tf = Typeface.createFromAsset(context.getAssets(), "Pilsen Plakat.ttf");
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		screenHeight = dm.heightPixels;
		screenWidth = dm.widthPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // Text sizes scale with the screen width. On a 1080-pixel-wide display this paint gets
        // 10.8 px and text_paint below gets 75.6 px.
        paint.setTextSize(screenWidth * 0.01f);
        tfPtn = new Paint(Paint.ANTI_ALIAS_FLAG);
        tfPtn.setTypeface(tf);
		text_paint = new Paint();
		typeface = Typeface.createFromAsset(ctx.getAssets(),
				"Pilsen Plakat.ttf");
		text_paint.setColor(Color.WHITE);
		text_paint.setTextSize(screenWidth * 0.07f);
		text_paint.setTypeface(typeface);
		candy = BitmapFactory.decodeResource(getResources(), R.drawable.red);
		locked = BitmapFactory.decodeResource(getResources(), R.drawable.locked);
		unlocked = BitmapFactory.decodeResource(getResources(),
				R.drawable.unlocked);
		ci = BitmapFactory.decodeResource(getResources(), R.drawable.tg);
		mainpage = BitmapFactory.decodeResource(getResources(), R.drawable.pannel);
		icon = BitmapFactory.decodeResource(getResources(), R.drawable.icons);
		youlose = BitmapFactory.decodeResource(getResources(), R.drawable.youlose);
		youwin = BitmapFactory.decodeResource(getResources(), R.drawable.youwin);
		// Replaces the decoded bitmap with a square whose sides are half the screen width, for
		// example 540 by 540 on a 1080-wide screen.
		ci = Bitmap.createScaledBitmap(ci, (int) (screenWidth * 0.5f),
				(int) (screenWidth * 0.5f), true);
		// The page objects are built only after screenWidth and screenHeight are assigned, because
		// they receive those values.
		gameplayobj = new Gameplay(screenWidth,
				screenHeight);
		homepageobj = new Homepage(screenWidth,
				screenHeight);
		levelfailobj = new Levelfail(screenWidth,
				screenHeight);
		scorepageobj = new Scorepage(screenWidth,
				screenHeight);
		// These two bitmaps are assigned after the page objects exist. On the first construction,
		// a page constructor that read lvlbg or jelly would see null.
		lvlbg = BitmapFactory.decodeResource(getResources(), R.drawable.lvlbg);
		jelly = BitmapFactory.decodeResource(getResources(), R.drawable.jelly);
	}

    @Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// A new thread is made each time the surface is created, because a Java Thread cannot be
		// started twice. running is set to true before start() is called.
		thread = new GameThread(getHolder(), this);
		thread.running = true;
		thread.start();
	}

    @Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The thread of a gone surface ends here, so only one thread draws at a time.
		thread.running = false;
		try {
			// join blocks until the thread returns. An interrupt ends the wait early and is
			// swallowed.
			thread.join();
		} catch (InterruptedException ignored) {
		}
	}

	@Override
	public void draw(Canvas canvas) {
		// Any exception from a page or the ad service is caught and dropped, so that frame ends
		// without drawing the rest.
		try {
			if (Gameplayboolean) {
                MainActivity.adService.isTopAdVisible(false);
                MainActivity.adService.isBottomAdVisible(true);
				gameplayobj.draw(canvas);
			} else if (Homepageboolean) {
                MainActivity.adService.isTopAdVisible(false);
                MainActivity.adService.isBottomAdVisible(true);
				homepageobj.draw(canvas);
			} else if (levelScreenBool) {
                MainActivity.adService.isTopAdVisible(false);
                MainActivity.adService.isBottomAdVisible(true);
				// Levelpage is called through static methods with the size cast to int, which
				// drops any fraction.
				Levelpage.level_Canvas(canvas, (int) screenWidth,
						(int) screenHeight);
			} else if (Levelfailboolean) {
                // Only the fail and score pages show the top ad. Every page drawn here shows the
                // bottom ad, and the splash branch leaves ad visibility unchanged.
                MainActivity.adService.isTopAdVisible(true);
                MainActivity.adService.isBottomAdVisible(true);
				levelfailobj.draw(canvas);
			} else if (Scorepageboolean) {
                MainActivity.adService.isTopAdVisible(true);
                MainActivity.adService.isBottomAdVisible(true);
                scorepageobj.draw(canvas);
			} else if (splashScreen) {
				SplashScreen.SplashCanvas(canvas, screenWidth, screenHeight);
			}
		} catch (Exception ignored) {
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouchEvent(MotionEvent e) {
		if (Gameplayboolean) {
			gameplayobj.onTouchEvent(e);
		} else if (Homepageboolean) {
			homepageobj.onTouchEvent(e);
		} else if (levelScreenBool) {
			Levelpage.touch(e, (int) screenWidth, (int) screenHeight);
		} else if (Levelfailboolean) {
			levelfailobj.onTouchEvent(e);
		} else if (Scorepageboolean) {
			scorepageobj.onTouchEvent(e);
		}
		// Returns true in every case, so the view keeps receiving the rest of each gesture even
		// when no page flag is set.
		return true;
	}

	// Draws the whole bitmap stretched into the given rectangle.
	public static void drawImages(Bitmap image, float x1, float y1, float x2,
			float y2, Canvas canvas) {
		// src and dst are static objects reused on every call, so each call allocates nothing, and
		// all callers share them.
		src.set(0, 0, image.getWidth(), image.getHeight());
		dst.set(x1, y1, x2, y2);
		canvas.drawBitmap(image, src, dst, null);
	}
}
