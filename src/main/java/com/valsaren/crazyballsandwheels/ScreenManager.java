/*
 * Base for canvas screens that draw and handle touches. It gives each subclass the display size in
 * pixels and three anti-aliased Paints, one of them a 2-px stroke outline. The constructor reads
 * metrics through GameCanvas.ctx, which must be set before any subclass is built.
 */
package com.valsaren.crazyballsandwheels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

abstract public class ScreenManager 
{
	protected float width, height;
	/**
	 * src and dst are static and reused by every Draw_Bitmap call, so each call overwrites them
	 * and calls must not overlap across threads.
	 */
	static Rect src = new Rect();
	static RectF dst = new RectF();
	
	DisplayMetrics displayMetrics;
	protected float touchx, touchy;
	protected Paint paint = new Paint();
	protected Paint text_paint = new Paint();
	protected Paint text_stroke =new Paint();
	
	public ScreenManager()
	{
		displayMetrics = GameCanvas.ctx.getResources().getDisplayMetrics();
		width = displayMetrics.widthPixels;
		height = displayMetrics.heightPixels;
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		text_paint.setAntiAlias(true);
		text_stroke.setAntiAlias(true);
		text_stroke.setStyle(Paint.Style.STROKE);
		text_stroke.setStrokeWidth(2.0f);
		
	}
	
	
	public abstract void draw(Canvas canvas);

	public abstract void touch(MotionEvent event);
	
	
	/**
	 * Scales the whole bitmap into the box from (x1,y1) to (x2,y2). For example, a 100x50 image
	 * drawn to 0,0,200,200 is stretched to 200x200.
	 */
	public static void Draw_Bitmap(float x1, float y1, float x2, float y2,
			Canvas canvas, Bitmap image, Paint p) {
		src.set(0, 0, image.getWidth(), image.getHeight());
		dst.set(x1, y1, x2, y2);
		canvas.drawBitmap(image, src, dst, p);
	}
}
