/*
 * Stand-in for the GuGame billing SDK, which no registry serves: it only logs and keeps the value
 * that the game hands to jidiTime.
 */
package com.gugame.gusdk;

import android.util.Log;

public class GuGame {

	/** The last value given to jidiTime. */
	public static int lastJidiTime;

	public static void jidiTime(int time) {
		Log.i("GuGame", "jidiTime " + time);
		lastJidiTime = time;
	}
}
