/*
 * Writes payment results to the Android log under tag PayLog, which tests read.
 */
package com.tiny.bag;

import android.util.Log;

public class PayLog {
	public static void log(String message) {
		Log.i("PayLog", message);
	}
}
