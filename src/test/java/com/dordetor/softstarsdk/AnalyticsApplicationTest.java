/*
 * Checks which tracking id AnalyticsApplication gives each tracker. The id is read back through
 * the tracker's &tid field, and the application is the one Robolectric's runtime creates.
 */
package com.dordetor.softstarsdk;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsApplicationTest {

	private static AnalyticsApplication application() {
		// the manifest names it as the app's Application class
		return (AnalyticsApplication) RuntimeEnvironment.getApplication();
	}

	@Test
	public void trackerIdFollowsTheGameCode() {
		AnalyticsApplication application = application();
		application.getDefaultTracker();
		// Each game code gets its own id: NAC ends in 4 and LAD in 3, while the default tracker
		// ends in 1.
		assertEquals("UA-00000000-4", application.getTracker("NAC").get("&tid"));
		assertEquals("UA-00000000-3", application.getTracker("LAD").get("&tid"));
	}

	@Test
	public void defaultTrackerUsesTheDefaultId() {
		assertEquals("UA-00000000-1", application().getDefaultTracker().get("&tid"));
	}
}
