/*
 * Robolectric tests that build MainActivity afresh and check what its helpers do: the system-bar
 * flags on the decor view, the alarm notification, analytics calls as they reach the log, and ad
 * zone readiness.
 */
package com.sytera.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.util.List;

import com.sytera.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The LAYOUT flags only lay content out behind the bars. HIDDEN adds the two flags that
	 * actually hide the status and navigation bars, so LAYOUT alone means the bars are visible.
	 */
	private static final int LAYOUT = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
			| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
	private static final int HIDDEN = LAYOUT | View.SYSTEM_UI_FLAG_FULLSCREEN
			| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

	/**
	 * Field initializers run once per test instance, so each test gets a new activity that setup()
	 * takes through create, start and resume.
	 */
	private final ActivityController<MainActivity> controller = Robolectric
			.buildActivity(MainActivity.class).setup();
	private final MainActivity activity = controller.get();
	private final View decor = activity.getWindow().getDecorView();

	@Test
	public void launchHidesTheSystemBars() {
		// Before window focus the flags carry IMMERSIVE, and gaining focus switches them to
		// IMMERSIVE_STICKY.
		assertEquals(HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE, decor.getSystemUiVisibility());
		controller.windowFocusChanged(true);
		assertEquals(HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, decor.getSystemUiVisibility());
	}

	@Test
	public void showKeepsTheBarsUntilHiddenAgain() throws Exception {
		activity.immersiveController.showSystemUI();
		activity.immersiveController.onWindowFocusChanged(true);
		activity.immersiveController.onResume();
		// Once the bars are shown, later focus and resume calls leave them visible.
		assertEquals(LAYOUT, decor.getSystemUiVisibility());

		activity.immersiveController.hideSystemUI();
		assertEquals(HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE, decor.getSystemUiVisibility());
		// Bars revealed by the user are hidden again two seconds later.
		decor.setSystemUiVisibility(LAYOUT);
		decor.dispatchSystemUiVisibilityChanged(LAYOUT);
		// Polls up to 50 times at 100 ms, about five seconds, idling the main looper each round so
		// the delayed re-hide can run. The loop stops early once the flags change.
		for (int i = 0; i < 50 && decor.getSystemUiVisibility() == LAYOUT; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals(HIDDEN | View.SYSTEM_UI_FLAG_IMMERSIVE, decor.getSystemUiVisibility());

		// Showing the bars within those two seconds cancels the pending re-hide.
		decor.setSystemUiVisibility(LAYOUT);
		decor.dispatchSystemUiVisibilityChanged(LAYOUT);
		activity.immersiveController.showSystemUI();
		// Waits past the two-second delay and then runs anything posted, so a re-hide that had not
		// been cancelled would show here.
		Thread.sleep(3000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(LAYOUT, decor.getSystemUiVisibility());
	}

	@Test
	public void alarmPostsNotificationThatOpensTheGame() {
		NotificationManager nm = (NotificationManager) activity
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// Two alarms leave a single notification with the second alarm's title and message, so the
		// later one replaces the earlier.
		new AlarmReceiver().onReceive(activity, alarm("First", "one"));
		new AlarmReceiver().onReceive(activity, alarm("Bonus", "Come back"));

		assertEquals(1, shadowOf(nm).size());
		Notification n = shadowOf(nm).getNotification(0);
		assertEquals("Bonus", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals("Come back", n.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(R.drawable.ic_notif, n.getSmallIcon().getResId());
		assertNotNull(n.getLargeIcon());
		// Tapping the notification opens MainActivity with the message as NotificationId and a
		// fromNotification flag.
		Intent open = shadowOf(n.contentIntent).getSavedIntent();
		assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
		assertEquals("Come back", open.getStringExtra("NotificationId"));
		assertTrue(open.getBooleanExtra("fromNotification", false));
	}

	@Test
	public void analyticsReachFirebase() {
		// Each key#value piece of the comma list becomes a bundle entry, and the piece without a
		// separator is dropped, as the first log line shows.
		activity.analytics.trackEvent("level", "a#1,bad,b#2");
		activity.analytics.trackEvent("shop", "buy", "sword", 3);
		activity.analytics.sendScreenView("menu");
		activity.analytics.setProperty("mode", "hard");

		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebaseAnalytics");
		// Log entries appear in call order, one for each of the four calls above.
		assertEquals("event level Bundle[{a=1, b=2}]", logs.get(0).msg);
		assertEquals("event shop Bundle[{item_name=sword, value=3, content_type=buy}]", logs.get(1).msg);
		assertEquals("event screenView Bundle[{content_type=menu}]", logs.get(2).msg);
		assertEquals("user property mode=hard", logs.get(3).msg);
	}

	@Test
	public void videoIsReadyInTheDefaultZoneOnly() {
		String zone = activity.getString(R.string.adcolony_zone_id);
		// Only the zone id passed to setUp at launch reports a ready video.
		assertTrue(activity.adColony.isVideoAvailable(zone));
		assertFalse(activity.adColony.isVideoAvailable("other-zone"));
		activity.adColony.showVideo(zone);
		assertEquals("show video in zone " + zone, ShadowLog.getLogsForTag("AdColony").get(0).msg);
	}

	private static Intent alarm(String title, String message) {
		return new Intent().putExtra("title", title).putExtra("message", message);
	}
}
