/*
 * Sets up the launch activity's helpers in onCreate and passes lifecycle and focus events on to
 * them. The immersive controller gets resume and focus changes, and analytics gets start and stop.
 */
package com.sytera.activities;

import android.app.Activity;
import android.os.Bundle;

import com.sytera.AdColonyInterface;
import com.sytera.AnalyticsInterface;
import com.sytera.R;
import com.sytera.ads.AndroidAdColony;
import com.sytera.analytics.AndroidFirebaseAnalytics;

/**
 * The launcher activity: sets the full screen, analytics and video ads going.
 */
public class MainActivity extends Activity {

	/**
	 * These fields are package-private so the test in the same package can reach the helpers
	 * directly.
	 */
	ImmersiveController immersiveController;
	AnalyticsInterface analytics;
	AdColonyInterface adColony;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		immersiveController = new ImmersiveController(this);
		immersiveController.hideSystemUI();
		analytics = new AndroidFirebaseAnalytics(this);
		adColony = new AndroidAdColony(this);
		// The app and zone ids come from string resources, and the test expects a video to be
		// ready for that zone once this runs.
		adColony.setUp(getString(R.string.adcolony_app_id),
				getString(R.string.adcolony_zone_id));
	}

	@Override
	protected void onStart() {
		super.onStart();
		analytics.applicationStart();
	}

	@Override
	protected void onResume() {
		super.onResume();
		immersiveController.onResume();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		immersiveController.onWindowFocusChanged(hasFocus);
	}

	@Override
	protected void onStop() {
		// Analytics stop is reported before the superclass onStop, while start in onStart is
		// reported after super.
		analytics.applicationStop();
		super.onStop();
	}
}
