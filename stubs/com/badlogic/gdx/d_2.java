// Stand-in for the game engine's application logger: it writes to android.util.Log.
package com.badlogic.gdx;

import android.util.Log;

public class d_2 {
	public static final d_2 a = new d_2();

	public void log(String tag, String message) {
		Log.i(tag, message);
	}
}
