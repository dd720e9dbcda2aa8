/*
 * Connects the AdColony SDK to the app's ad interface. setUp configures the SDK with the held
 * activity and a Google store option, and each readiness check or show builds a new video ad for
 * the zone.
 */
package com.sytera.ads;

import android.app.Activity;

import com.sytera.AdColonyInterface;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyVideoAd;

public class AndroidAdColony implements AdColonyInterface {

    private Activity mActivity;

    public AndroidAdColony(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void setUp(String appId, String zoneId) {
        AdColony.configure( mActivity, "store:google", appId, zoneId );
    }

    @Override
    public boolean isVideoAvailable(String zoneId) {
        return new AdColonyVideoAd(zoneId).isReady();
    }

    @Override
    public void showVideo(String zoneId) {
        new AdColonyVideoAd(zoneId).show();
    }
}
