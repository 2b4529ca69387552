/*
 * Runs one level of a pin-shooting game on an Android Canvas: candies circle a hub, and tapped
 * pins fly down toward them. setLevel fills the shared static state with the ring candies (list)
 * and the pins to shoot (print_circle). Each frame, draw picks a rotation pattern for the level,
 * then calls drawCircle to move, paint and hit-test the candies. After that, draw advances a
 * flying pin and decides whether the level is won or lost. onTouchEvent and touched only raise the
 * touch flag, which draw acts on in the next frame. Win or failure is reported through GameCanvas
 * flags, then reset clears the per-attempt state.
 */
package com.valsaren.crazyballsandwheels;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;

import com.google.android.gms.games.Games;

import java.util.ArrayList;

public class Gameplay {
	/**
	 * These rectangles are reused for every bitmap draw instead of being allocated each frame;
	 * srccandy and pinsrc always span the whole candy bitmap.
	 */
	Rect srccandy = new Rect();
	RectF dstcandy = new RectF();
	RectF dstobject = new RectF();
	Rect pinsrc = new Rect();
	RectF pindst = new RectF();

	/**
	 * The fields are static, so every Gameplay instance and the static setLevel share them; the
	 * constructor fills viewWidth and viewHeight, so it must run before setLevel or every position
	 * comes out as zero.
	 */
	static float viewWidth, viewHeight;
	/**
	 * x_pos and y_pos are the centre of the pin that is waiting or flying; drawCircle hit-tests
	 * against it, and draw stacks the remaining pins above it.
	 */
	static float x_pos, y_pos, startY;
	public static int angle = 0;
	/**
	 * Counts pins landed in this attempt, but only while playing the newest unlocked level; it is
	 * added to MainActivity.BestScore only when the level is cleared.
	 */
	public static int localScore;
	float downx, downy;
	public boolean touch;
	public static boolean gamestop;
	static int score;
	static int frameCount;
	static int animFrame;
	static int level;
	static long starttime;
	static long currenttime;
	/**
	 * isPause turns true on the first hit; stoptime is the moment, 500 ms later, when drawCircle
	 * reports the failure.
	 */
	public static boolean isPause;
	static long stoptime;
	static float no;

	/**
	 * Counts frames after the last pin has landed; at 8 the level ends.
	 */
	int counter;
	int notshoot;

	static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Only the size of print_circle matters here (one entry per pin still to shoot), and its
	 * entries are removed from index 0; list holds the candies on the ring.
	 */
	static ArrayList<Integer> print_circle = new ArrayList<Integer>();
	static ArrayList<Circle> list = new ArrayList<Circle>();

	/**
	 * Only index 0 is read or written here: the step in degrees added to every candy's angle per
	 * frame, where a positive step moves counterclockwise on screen.
	 */
	static int[] rotationcounter = { 1, 2, 3, 4 };
	/**
	 * Indexed by level, so pin_count[level] is the number of pins the player gets, and
	 * initial_count[level] (next array) is how many candies start on the ring.
	 */
	static int[] pin_count = { 2, 4, 7, 5, 10, 7, 5, 9, 10, 7, 8, 8, 9, 12,
			10, 11, 11, 11, 12, 10, 10, 11, 12, 10, 11, 12, 13, 14, 15, 13, 12,
			11, 12, 10, 12, 5, 8, 9, 11, 11, 6, 10, 15, 9, 8, 8, 15, 16, 16, 6,
			17, 18, 8, 9, 10, 8, 6, 9, 4, 9, 10, 8, 7, 11, 10, 9, 8, 7, 6, 17,
			17, 16, 15, 14, 13, 12, 11, 10, 9, 8, 7, 6, 7, 8, 9, 10, 11, 12, 13,
			14, 15, 16, 17, 18, 6, 7, 8, 9, 10, 9, 15, 16, 17, 13, 15, 8, 9, 10,
			11, 15, 16, 10, 11, 12, 20, 19, 10, 15, 14, 21, 12, 10, 12, 15, 12,
			12, 10, 14, 12, 10, 12, 13, 11, 10, 12, 9, 10, 11, 10, 12, 10, 11,
			9, 13, 12, 10, 11, 9, 10, 8, 9, 10, 11, 12, 13, 14, 16, 10, 11, 12,
			11, 10, 7, 8, 9, 10, 10, 8, 11, 9, 7, 12, 21, 21, 18, 18, 24, 15,
			28, 28, 27, 27, 17, 12, 15, 15, 16, 15, 14, 13, 12, 11, 9, 10, 15,
			21, 16, 15, 14, 11 };
	static int[] initial_count = { 1, 2, 6, 3, 5, 8, 7, 8, 5, 6, 7, 8, 1, 4, 5,
			5, 6, 5, 3, 4, 4, 4, 5, 6, 4, 5, 5, 5, 4, 5, 3, 7, 6, 8, 8, 3, 4, 8,
			6, 7, 8, 7, 6, 5, 4, 6, 6, 6, 4, 3, 4, 4, 7, 6, 5, 6, 5, 5, 5, 5, 4,
			4, 1, 3, 2, 7, 4, 3, 4, 5, 3, 4, 5, 4, 5, 5, 6, 4, 5, 4, 5, 6, 5, 4,
			3, 5, 4, 5, 6, 3, 2, 3, 4, 3, 1, 6, 7, 7, 6, 7, 6, 4, 5, 8, 8, 3, 4,
			5, 6, 2, 3, 6, 4, 5, 2, 3, 6, 4, 5, 2, 3, 6, 4, 5, 6, 2, 4, 3, 6, 4,
			5, 4, 6, 7, 4, 5, 6, 7, 8, 5, 6, 4, 7, 5, 4, 5, 6, 7, 6, 8, 5, 5, 4,
			4, 4, 3, 4, 5, 4, 5, 8, 9, 10, 6, 5, 4, 3, 8, 4, 5, 4, 4, 7, 7, 9,
			9, 4, 5, 1, 1, 2, 2, 5, 5, 6, 3, 3, 4, 5, 5, 4, 5, 5, 10, 4, 1, 3,
			3, 4, 10 };


	public Gameplay(float w, float h) {

		viewWidth = w;
		viewHeight = h;
	}

	public static void setLevel() {
		x_pos = viewWidth * 0.5f;
		y_pos = viewHeight * 0.2f;
		startY = y_pos;

		// level indexes initial_count and pin_count directly, so level must stay below the
		// length of both arrays. There is no bounds check, so an out-of-range level throws
		// ArrayIndexOutOfBoundsException.
		for (int i = 0; i < initial_count[level]; i++) {
			// Circles are spread evenly around the ring, ending at 360. For example, with
			// initial_count 4 the angles are 90, 180, 270 and 360. The integer division truncates
			// when 360 is not a multiple of the count.
			list.add(new Circle((i + 1) * (360) / initial_count[level]));
		}

		// The stored values are never read, only the list's size.
		for (int i = 0; i < pin_count[level]; i++) {
			print_circle.add(i);
		}

	}

	/**
	 * For each candy, this advances its angle, recomputes its position on a ring of radius 0.4 ×
	 * width around the hub, draws a spoke and the candy bitmap, and tests it against the pin;
	 * isRotate false holds the ring still for one frame.
	 */
	public void drawCircle(Canvas canvas, boolean isRotate) {
		paint.setTypeface(GameCanvas.typeface);
		// >>>>>>>>>>>>>>>>>>>>>> check game over <<<<<<<<<<<<<<<<<<<<

		if (isPause) {
			// The fail page appears only after the 500 ms grace period, so the collision stays on
			// screen briefly before the level ends.
			if (System.currentTimeMillis() > stoptime) {
				GameCanvas.Gameplayboolean = false;
				GameCanvas.Levelfailboolean = true;
				localScore = 0;
				reset();
				touch = false;
			}
		}

		for (int i = 0; i < list.size(); i++) {

			// While paused after a hit, the candies freeze in place even if the caller asks for
			// rotation.
			if (isRotate && (!isPause)) {
				list.get(i).angle = list.get(i).angle + rotationcounter[0];
			}

			// The angle is in degrees: 0 is right of the hub and 90 is straight up, because y
			// subtracts the sine. With a 1080 × 1920 canvas, angle 90 gives x = 540 and y = 1152 −
			// 432 = 720.
			list.get(i).x = (0.5f) * canvas.getWidth()
					+ (float) (canvas.getWidth() * 0.4 * Math.cos(list.get(i).angle * Math.PI / 180));
			list.get(i).y = (0.6f) * canvas.getHeight()
					- (float) (canvas.getWidth() * 0.4 * Math.sin(list.get(i).angle * Math.PI / 180));

			// Draw line
			paint.setStrokeWidth(viewWidth * 0.0035f);
			paint.setARGB(255, 66, 180, 255);

			canvas.drawLine(list.get(i).x, list.get(i).y, (0.5f) * canvas.getWidth(),
					(0.6f) * canvas.getHeight(), paint);

			// draw candy
			paint.setARGB(255, 255, 146, 0);
			srccandy.set(0, 0, GameCanvas.candy.getWidth(), GameCanvas.candy.getHeight());
			dstcandy.set(list.get(i).x - canvas.getHeight() * 0.02f,
					list.get(i).y - canvas.getHeight() * 0.02f,
					list.get(i).x + canvas.getHeight() * 0.02f,
					list.get(i).y + canvas.getHeight() * 0.02f);
			canvas.drawBitmap(GameCanvas.candy, srccandy, dstcandy, paint);

			paint.setColor(Color.WHITE);
			paint.setTextSize(GameCanvas.screenWidth * 0.03f);
			paint.setTextAlign(Paint.Align.CENTER);

			// Both this box and the pin box are squares of half-side 0.02 × viewHeight, so they
			// overlap when the centres are closer than 0.04 × viewHeight on both axes.
			dstobject.set(list.get(i).x - viewHeight * 0.02f, list.get(i).y - viewHeight * 0.02f,
					list.get(i).x + viewHeight * 0.02f, list.get(i).y + viewHeight * 0.02f);

			// A new RectF is built for each candy because intersect overwrites its receiver with
			// the overlap.
			RectF touchrect = new RectF(x_pos - viewHeight * 0.02f, y_pos - viewHeight * 0.02f,
					x_pos + viewHeight * 0.02f, y_pos + viewHeight * 0.02f);

			if (touchrect.intersect(dstobject)) {
				gamestop = true;
				// Only the first hit starts the timer, so later overlaps do not push the failure
				// back.
				if (isPause == false) {
					stoptime = System.currentTimeMillis() + 500;
					isPause = true;
				}
			}

		} // for

	}

	// circle move method >>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>

	public void draw(Canvas canvas) {

		canvas.drawColor(Color.rgb(30, 36, 58));

		// Even and odd levels take separate branches with matching ranges. Low levels spin at a
		// fixed step; higher ranges spin until starttime, then hold still for one frame, re-arm
		// the timer and switch rotationcounter[0] between two values.
		if (level % 2 == 0) {

			if (level <= 6) {
				rotationcounter[0] = -1;
				drawCircle(canvas, true);
			}
			if ((level >= 8) && (level <= 20)) {
				rotationcounter[0] = 2;
				drawCircle(canvas, true);
			}
			if ((level >= 22) && (level <= 30)) {
				// Worked case for levels 22–30: the ring spins for 3000 ms, pauses one frame, then
				// flips the step between 1 and −2. Any other starting value, such as 2 left over
				// from an earlier level, becomes 1.
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 3000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 32) && (level <= 48)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 2000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 50) && (level <= 64)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = -1;
					} else {
						rotationcounter[0] = 2;
					}
				}
			}
			if ((level >= 66) && (level <= 82)) {

				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 500;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = -1;
					} else {
						rotationcounter[0] = 2;
					}
				}
			}
			if ((level >= 84) && (level <= 102)) {

				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 2000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 104) && (level <= 116)) {

				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 500;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}

			if ((level >= 118) && (level <= 126)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 128) && (level <= 136)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -3;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 138) && (level <= 146)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 148) && (level <= 160)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -3;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}

			if ((level >= 162) && (level <= 170)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -1;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 172) && (level <= 180)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = 1;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 182) && (level <= 190)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}

			if ((level >= 192) && (level <= 200)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = 3;
					} else {
						rotationcounter[0] = 2;
					}
				}
			}

		} else {

			if (level <= 7) {
				rotationcounter[0] = 1;
				drawCircle(canvas, true);
			}
			if ((level >= 9) && (level <= 21)) {
				rotationcounter[0] = -2;
				drawCircle(canvas, true);
			}

			if ((level >= 23) && (level <= 31)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 33) && (level <= 49)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 51) && (level <= 65)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = 1;
					} else {
						rotationcounter[0] = 2;
					}
				}
			}
			if ((level >= 67) && (level <= 83)) {

				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 500;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = -3;
					} else {
						rotationcounter[0] = 2;
					}
				}
			}
			if ((level >= 85) && (level <= 103)) {

				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 200;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 105) && (level <= 117)) {

				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 500;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}

			if ((level >= 119) && (level <= 127)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 129) && (level <= 137)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 3;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 139) && (level <= 147)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = 2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}
			if ((level >= 149) && (level <= 161)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -3;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}

			if ((level >= 163) && (level <= 171)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 5000;
					if (rotationcounter[0] == -1) {
						rotationcounter[0] = 1;
					} else {
						rotationcounter[0] = -1;
					}
				}
			}
			if ((level >= 173) && (level <= 181)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == -2) {
						rotationcounter[0] = 1;
					} else {
						rotationcounter[0] = -1;
					}
				}
			}
			if ((level >= 183) && (level <= 191)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 1000;
					if (rotationcounter[0] == 1) {
						rotationcounter[0] = -2;
					} else {
						rotationcounter[0] = 1;
					}
				}
			}

			if ((level >= 193) && (level <= 201)) {
				if (starttime >= System.currentTimeMillis()) {
					drawCircle(canvas, true);
				} else {
					drawCircle(canvas, false);
					starttime = System.currentTimeMillis() + 500;
					if (rotationcounter[0] == 2) {
						rotationcounter[0] = -3;
					} else {
						rotationcounter[0] = 2;
					}
				}
			}

		}

		// The remaining pins are stacked upward from the pin at y_pos, 0.15 × width apart, with
		// index 0 at the bottom, where the next shot starts.
		for (int i = 0; i < print_circle.size(); i++) {

			pinsrc.set(0, 0, GameCanvas.candy.getWidth(), GameCanvas.candy.getHeight());
			pindst.set(x_pos - viewHeight * 0.02f,
					y_pos - i * viewWidth * 0.15f - viewHeight * 0.02f,
					x_pos + viewHeight * 0.02f,
					y_pos - i * viewWidth * 0.15f + viewHeight * 0.02f);

			canvas.drawBitmap(GameCanvas.candy, pinsrc, pindst, paint);
		}

		paint.setColor(Color.rgb(30, 36, 58));
		paint.setTextSize(viewWidth * 0.03f);
		paint.setTextAlign(Paint.Align.CENTER);

		// The labels are drawn in the background colour so they show as cut-outs on the pins; the
		// bottom pin shows the count of pins left, and each label above it is one lower.
		float text_y = (0.205f) * viewHeight;

		for (int i = print_circle.size(); i > 0; i--) {

			canvas.drawText(String.valueOf(i), x_pos, text_y, paint);

			text_y = text_y - (viewWidth * 0.147f);
		}

		if (touch) {

			// The pin falls 0.055 × width per frame until it passes 0.25 × height + 0.17 × width.
			// On 1080 × 1920 it moves from 384 to 443.4, 502.8, 562.2, 621.6 and 681, then resets
			// on the next frame; drawCircle runs first in each frame, so 681 is hit-tested too.
			if (y_pos < (0.25f) * viewHeight + (0.17f) * viewWidth) {
				y_pos = y_pos + (0.055f) * viewWidth;
				text_y = text_y + (0.055f) * viewWidth;

			} else {

				y_pos = (0.2f) * viewHeight;
				// The spent pin leaves the stack, and touch is cleared so the next tap can fire
				// again.
				print_circle.remove(0);

				touch = false;

				// user_level is one past the highest level reached, so points count only on the
				// newest unlocked level, not on replays.
				if (MainActivity.user_level == (level + 1)) {
					localScore += 1;
				}
				// The landed pin becomes a ring candy, which drawCircle rotates and hit-tests from
				// the next frame on.
				list.add(new Circle());

			}
		}
		// The result waits 8 frames after the last pin lands, so a collision made by that pin can
		// still set isPause and turn the win into a failure.
		if (print_circle.size() == 0) {
			counter = counter + 1;
			if (counter >= 8) {
				if (isPause) {

					GameCanvas.Gameplayboolean = false;
					GameCanvas.Levelfailboolean = true;
					localScore = 0;
				} else {

					GameCanvas.Gameplayboolean = false;
					GameCanvas.Scorepageboolean = true;
					level = level + 1;
					MainActivity.BestScore = localScore + MainActivity.BestScore;
					localScore = 0;
					// Unlocks the next level only when it is beyond the current progress;
					// replaying an older level leaves user_level unchanged.
					if (level > (MainActivity.user_level - 1)) {
						MainActivity.user_level = level + 1;
					}
				}
				// reset does not clear list or print_circle, and it puts y_pos at 0.78 × height;
				// setLevel is what places the pin back at 0.2 × height.
				reset();
				counter = 0;

				// The value submitted is BestScore, the total that the fail and score pages show.
				if (MainActivity.mainActivity.isSignedIn() == true) {

					Games.Leaderboards.submitScore(MainActivity.apiclient, MainActivity.mainActivity
							.getString(R.string.leaderboard), MainActivity.BestScore);
				}
			}
		}

		// Draw Jelly
		float temp_X = 0.5f * GameCanvas.screenWidth;
		// The jelly at the hub turns one degree per frame about its centre; save and restore keep
		// that rotation off the later text.
		float temp_Y = 0.6f * GameCanvas.screenHeight;

		canvas.save();
		canvas.rotate(angle, temp_X, temp_Y);
		ScreenManager.Draw_Bitmap(temp_X - viewWidth * 0.1f, temp_Y - viewWidth * 0.1f, temp_X
				+ viewWidth * 0.1f, temp_Y + viewWidth * 0.1f, canvas, GameCanvas.jelly,
				GameCanvas.paint);

		canvas.restore();
		angle++;

		frameCount++;

		// frameCount % 1 is always 0, so animFrame advances every frame and cycles 0–9.
		if (frameCount % 1 == 0) {
			animFrame++;
		}
		if (animFrame == 10) {
			animFrame = 0;
		}

		paint.setColor(Color.WHITE);
		paint.setTextSize(viewWidth * 0.03f);
		paint.setTextAlign(Paint.Align.CENTER);
		// Shows the level number as 1-based on the hub.
		canvas.drawText(String.valueOf(level + 1), viewWidth * 0.51f
				- paint.measureText(String.valueOf(level + 1)) / 2, viewHeight * 0.61f, paint);
	}

	/**
	 * Only ACTION_DOWN is handled, and any exception raised while handling it is swallowed.
	 */
	public void onTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				downx = event.getX();
				downy = event.getY();
				touched(downx, downy);
				break;
			}
		}
		catch (Exception e) {
		}
	}

	private void touched(float x_1, float y_1) {
		// Taps are ignored during the fail countdown, so no pin can be fired after a hit, and
		// once every pin is used.
		if (x_1 >= 0 && x_1 <= viewWidth && y_1 >= 0 && y_1 <= viewHeight && !isPause
				&& print_circle.size() > 0) {

			// A tap during a flight sets touch again with no effect, so only one pin is in flight
			// at a time.
			touch = true;
		}
	}

	/**
	 * Clears the per-attempt state after a win or a failure; the level, the candies and the pin
	 * list are left as they are.
	 */
	public void reset() {
		angle = 0;
		localScore = 0;
		x_pos = viewWidth * 0.5f;
		y_pos = viewHeight * 0.78f;
		notshoot = 0;
		isPause = false;
		gamestop = false;
	}
}
