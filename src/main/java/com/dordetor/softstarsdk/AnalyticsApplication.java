/*
 * Application subclass that creates Google Analytics trackers on first request and caches them for
 * reuse. It also holds a process-wide debug flag and one WindowManager.LayoutParams object handed
 * to callers. Both tracker getters are synchronized on the application instance, so concurrent
 * first calls still create at most one tracker per key.
 */
package com.dordetor.softstarsdk;

import android.app.Application;
import android.view.WindowManager;

import java.util.HashMap;
import java.util.Map;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
	/**
	 * Static, so every caller in the process sees the same flag regardless of which instance it
	 * went through.
	 */
	private static boolean mIsDebug = false;
	private Tracker mTracker;
	/**
	 * Per-game tracker cache keyed by the game code; entries are added but never removed.
	 */
	private final Map<String, Tracker> mGameTrackers = new HashMap<String, Tracker>();
	/**
	 * A single instance returned by getMywmParams, so every caller receives and mutates the same
	 * object.
	 */
	private WindowManager.LayoutParams wmParams = new WindowManager.LayoutParams();

	/**
	 * Gets the default {@link Tracker} for this {@link Application}.
	 * 
	 * @return tracker
	 */
	synchronized public Tracker getDefaultTracker() {
		// Created lazily on the first call; only this default tracker enables auto activity
		// tracking.
		if (mTracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			String ANALYTICS_ID = "UA-00000000-1";
			mTracker = analytics.newTracker(ANALYTICS_ID);
			mTracker.enableExceptionReporting(true);
			mTracker.enableAdvertisingIdCollection(true);
			mTracker.enableAutoActivityTracking(true);
		}
		return mTracker;
	}

	/**
	 * Looks up the cache first and builds a tracker only on a miss. A null GameID passes the map
	 * lookup but then throws NullPointerException at the first equals call.
	 */
	public synchronized Tracker getTracker(String GameID) {
		Tracker tracker = mGameTrackers.get(GameID);
		if (tracker == null) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			// 依遊戲代碼選擇追蹤 ID
			String ANALYTICS_ID;
			if (GameID.equals("NAC")) {
				ANALYTICS_ID = "UA-00000000-4";
			} else if (GameID.equals("NAD") || GameID.equals("LAD")) {
				ANALYTICS_ID = "UA-00000000-3";
			} else if (GameID.equals("NAE")) {
				ANALYTICS_ID = "UA-00000000-6";
			} else if (GameID.equals("NAB")) {
				ANALYTICS_ID = "UA-00000000-7";
			} else if (GameID.equals("NAF")) {
				ANALYTICS_ID = "UA-00000000-8";
			} else if (GameID.equals("NAH")) {
				ANALYTICS_ID = "UA-00000000-9";
			} else if (GameID.equals("NAJ")) {
				ANALYTICS_ID = "UA-00000000-10";
			} else if (GameID.equals("NAK")) {
				ANALYTICS_ID = "UA-00000000-11";
			}else if (GameID.equals("NAN")) {
				ANALYTICS_ID = "UA-00000000-12";
			} else {
				// Any unlisted code falls back to the same ID as the default tracker, yet gets its
				// own Tracker object.
				ANALYTICS_ID = "UA-00000000-1";
			}
			tracker = analytics.newTracker(ANALYTICS_ID);
			tracker.enableExceptionReporting(true);
			tracker.enableAdvertisingIdCollection(true);
			mGameTrackers.put(GameID, tracker);
		}
		return tracker;
	}

	/**
	 * Returns the value just stored, not the previous one.
	 */
	public static boolean setDebug(boolean Debug) {
		mIsDebug = Debug;
		return mIsDebug;
	}

	public static boolean getDebug() {
		return mIsDebug;
	}

	public WindowManager.LayoutParams getMywmParams() {
		return wmParams;
	}
}
