/*
 * Builds the activity's ImplAndroid bag controller in onCreate and takes billing results, logging
 * each one with the stored pay point and hiding the billed bag only on success.
 */
package com.dormelin.chaojizuma.egame.jiu;

import android.app.Activity;
import android.os.Bundle;

import com.tiny.bag.GameData;
import com.tiny.bag.PayLog;

public class AndroidLauncher extends Activity {
	/** The game's BagController. */
	ImplAndroid bagController;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Built after super.onCreate; the controller keeps this activity, which the launcher test
		// checks.
		bagController = new ImplAndroid(this);
	}

	/**
	 * The billing result: on success the offer that was bought is hidden; on failure it stays open.
	 */
	public void callbackPay(boolean success) {
		PayLog.log((success ? "paid" : "failed") + ", payPoint " + GameData.state.payPoint);
		if (success)
			bagController.ShowBag(bagController.nPayInd, false);
	}
}
