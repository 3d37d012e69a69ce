/*
 * Keeps an immutable rectangle; BagItem counts a touch as inside only strictly between x1 and x1 +
 * width and between y1 and y1 + height.
 */
package com.mygdx.tiny;

/**
 * A rectangle on the screen, from its lower left corner (x1, y1).
 */
public class Area {
	private final float x1, y1, width, height;

	public Area(float x1, float y1, float width, float height) {
		this.x1 = x1;
		this.y1 = y1;
		this.width = width;
		this.height = height;
	}

	public float getX1() {
		return x1;
	}

	public float getY1() {
		return y1;
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}
}
