/*
 * Keeps an activity full-screen by hiding the status and navigation bars. hideSystemUI sets the
 * shared hideUI flag and applies the flags at once. onResume and onWindowFocusChanged reapply the
 * flags while hideUI stays set, and showSystemUI clears it. Devices at Jelly Bean or later with no
 * hardware back key get system UI visibility flags, while others get only the window
 * FLAG_FULLSCREEN. On the first kind, hideSystemUI also installs a listener that hides the bars
 * again two seconds after any visibility change.
 */
package com.sytera.activities;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

public class ImmersiveController {

	private Activity mainActivity;
	/**
	 * Set by hideSystemUI and cleared by showSystemUI. Every reapply path, including the delayed
	 * re-hide, checks it first.
	 */
	private boolean hideUI = false;

	public ImmersiveController(Activity parent) {
		mainActivity = parent;
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hideUI) {
			// Devices with a hardware back key get the plain fullscreen window flag instead.
			boolean hasBackKey = KeyCharacterMap
					.deviceHasKey(KeyEvent.KEYCODE_BACK);
			// This path uses IMMERSIVE_STICKY, so a swipe shows the bars translucently and they
			// hide again by themselves; the other paths use plain IMMERSIVE.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !hasBackKey) {
				mainActivity
						.getWindow()
						.getDecorView()
						.setSystemUiVisibility(
								View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
										| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
										| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
										| View.SYSTEM_UI_FLAG_FULLSCREEN
										| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
										| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
			} else {
				mainActivity.getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void onResume() {
		// Any exception from the window calls is swallowed, so resuming never fails because of the
		// UI flags.
		try {
			if (hideUI) {
				boolean hasBackKey = KeyCharacterMap
						.deviceHasKey(KeyEvent.KEYCODE_BACK);
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !hasBackKey) {
					mainActivity
							.getWindow()
							.getDecorView()
							.setSystemUiVisibility(
									View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
											| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
											| View.SYSTEM_UI_FLAG_FULLSCREEN
											| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
											| View.SYSTEM_UI_FLAG_IMMERSIVE);
				} else {
					mainActivity.getWindow().setFlags(
							WindowManager.LayoutParams.FLAG_FULLSCREEN,
							WindowManager.LayoutParams.FLAG_FULLSCREEN);
				}
			}
		} catch (Exception e) {

		}
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	public void hideSystemUI() {
		// Set before the listener is installed, so the listener's first callback already sees the
		// hide request.
		hideUI = true;
		boolean hasBackKey = KeyCharacterMap
				.deviceHasKey(KeyEvent.KEYCODE_BACK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !hasBackKey) {
			System.out.println("here in full");
			mainActivity
					.getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
									| View.SYSTEM_UI_FLAG_FULLSCREEN
									| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_IMMERSIVE);
			// Re-hide the system bars a couple of seconds after they are revealed
			mainActivity
					.getWindow()
					.getDecorView()
					.setOnSystemUiVisibilityChangeListener(
							new View.OnSystemUiVisibilityChangeListener() {
								@Override
								public void onSystemUiVisibilityChange(int state) {
									// After showSystemUI the listener stays installed, and this
									// check makes it do nothing.
									if (hideUI) {
										// The wait runs on a fresh background thread so the UI
										// thread is not blocked; each visibility change starts its
										// own thread.
										Thread t = new Thread(new Runnable() {
											@Override
											public void run() {
												try {
													Thread.sleep(2000);
												} catch (Exception e) {
												}
												mainActivity
														.runOnUiThread(new Runnable() {
															@Override
															public void run() {
																// Checked again after the sleep, because
																// showSystemUI may have run during the two seconds.
																if (!hideUI) {
																	return;
																}
																try {
																	mainActivity
																			.getWindow()
																			.getDecorView()
																			.setSystemUiVisibility(
																					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
																							| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
																							| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
																							| View.SYSTEM_UI_FLAG_FULLSCREEN
																							| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
																							| View.SYSTEM_UI_FLAG_IMMERSIVE);
																} catch (Exception e) {
																}
															}
														});
											}
										});
										t.start();
									}
								}
							});
		} else {
			// The fallback only sets FLAG_FULLSCREEN and installs no listener, so nothing hides
			// the bars again on these devices.
			mainActivity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public void showSystemUI() {
		// Clearing the flag stops onResume, focus changes and any pending re-hide runnables from
		// hiding the bars again.
		hideUI = false;
		boolean hasBackKey = KeyCharacterMap
				.deviceHasKey(KeyEvent.KEYCODE_BACK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && !hasBackKey) {
			// Keeps the layout flags so content still draws behind the bars and does not shift
			// when they reappear.
			mainActivity.getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
									| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
									| View.SYSTEM_UI_FLAG_LAYOUT_STABLE
			);
		} else {
			mainActivity.getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
	}
}
