package com.google.firebase.crash;

import android.util.Log;

/**
 * Stand-in for Firebase crash reporting, which no registry serves: log() writes the
 * message to the Android log instead of a crash report.
 */
public class FirebaseCrash {

	public static void log(String message) {
		Log.e("FirebaseCrash", String.valueOf(message));
	}
}
