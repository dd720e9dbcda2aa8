/*
 * Declares setup by app and zone ids, plus per-zone video availability checks and playback.
 */
package com.sytera;

public interface AdColonyInterface {
	
	public abstract void setUp(String appId, String zoneId);

	public abstract boolean isVideoAvailable(String zoneId);

	public abstract void showVideo(String zoneId);
}
