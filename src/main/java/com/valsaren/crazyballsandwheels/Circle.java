/*
 * Holds a float position and an integer angle, which defaults to 90.
 */
package com.valsaren.crazyballsandwheels;

public class Circle {
	public float x, y;
	public int angle;

	public Circle() {
		angle = 90;
	}

	public Circle(int a) {
		angle = a;
	}
}
