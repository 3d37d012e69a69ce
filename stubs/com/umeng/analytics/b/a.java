// Stand-in for the analytics SDK's event call: it logs the event.
package com.umeng.analytics.b;

import android.util.Log;

public class a {
	public static void a(String event) {
		Log.i("Analytics", event);
	}
}
