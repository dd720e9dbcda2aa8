// Stand-in for AdColony's SDK (2.x) video ad: show() writes the zone to the Android log.
package com.jirbo.adcolony;

import android.util.Log;

public class AdColonyVideoAd {

    private final String zoneId;

    public AdColonyVideoAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public boolean isReady() {
        return AdColony.zones.contains(zoneId);
    }

    public void show() {
        Log.i("AdColony", "show video in zone " + zoneId);
    }
}
