// Stand-in for the game engine's sprite batch, a renderer that is not rebuilt: it draws
// nothing and logs the text that it was asked to draw.
package com.badlogic.gdx.graphics.g2d;

import android.util.Log;

public class b {
	/** Begins a batch. */
	public void a() {
	}

	/** Ends a batch. */
	public void b() {
	}

	/** Draws a text at (x, y). */
	public void c(String text, float x, float y) {
		Log.d("SpriteBatch", text + " @ " + x + "," + y);
	}
}
