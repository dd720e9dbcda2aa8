/*
 * Analytics contract: lifecycle hooks, screen views, events with or without a label and numeric
 * value, manual dispatch of queued events and user properties.
 */
package com.sytera;

public interface AnalyticsInterface {

	public void applicationStart();
	public void applicationStop();

	public void sendScreenView(String screenName);
	
    public void trackEvent(String category, String action);
	public void trackEvent(String category, String action, String label, long value);
	
	public void dispatchEvents();
	
	public void setProperty(String property, String value);
}
