/*
 * Forwards the analytics contract to Firebase Analytics, using the instance obtained from the
 * activity at construction. Screen views and events become logEvent calls with Bundle parameters,
 * and properties become user properties. The lifecycle and dispatch hooks do nothing.
 */
package com.sytera.analytics;

import android.app.Activity;
import android.os.Bundle;

import com.sytera.AnalyticsInterface;
import com.google.firebase.analytics.FirebaseAnalytics;

public class AndroidFirebaseAnalytics implements AnalyticsInterface {

    private FirebaseAnalytics mFirebaseAnalytics;

    public AndroidFirebaseAnalytics(Activity activity) {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance( activity );
    }

    @Override
    public void applicationStart() {
    }

    @Override
    public void applicationStop() {
    }

    @Override
    public void sendScreenView(String screenName) {
        Bundle bundle = new Bundle();
        // The screen name travels as the content_type parameter of a screenView event.
        bundle.putString("content_type", screenName);
        mFirebaseAnalytics.logEvent("screenView", bundle);
    }

    // action holds comma-separated "key#value" pairs
    @Override
    public void trackEvent(String category, String action) {
        final Bundle bundle = new Bundle();
        // For "level#3,mode#hard,bad" the bundle gets level=3 and mode=hard. "bad" splits into one
        // part and is dropped, as is any pair containing a second #.
        String[] keyValuePairs = action.split(",");
        for( int i = 0; i < keyValuePairs.length; i++ ) {
            final String[] params = keyValuePairs[i].split("#");
            if( params.length == 2 ) {
                final String key = params[0];
                final String value = params[1];
                bundle.putString(key, value);
            }
        }
        // The category is the event name; an action with no valid pairs still logs the event with
        // an empty bundle.
        mFirebaseAnalytics.logEvent(category, bundle);
    }

    @Override
    public void trackEvent(String category, String action, String label, long value) {
        Bundle bundle = new Bundle();
        bundle.putString("content_type", action);
        bundle.putString("item_name", label);
        // The value is sent as a long, unlike the string-only parameters of the two-argument
        // overload.
        bundle.putLong("value", value);
        mFirebaseAnalytics.logEvent(category, bundle);
    }

    @Override
    public void dispatchEvents() {
    }

    @Override
    public void setProperty(String property, String value) {
        mFirebaseAnalytics.setUserProperty(property, value);
    }
}
