// Stand-in for AdColony's SDK (2.x), which no registry here serves: it shows no ads. A zone passed
// to configure has a video ready, any other zone has none.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {

    static final Set<String> zones = new HashSet<String>();

    /**
     * Ignores activity, options and app id.
     */
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zones.addAll(Arrays.asList(zoneIds));
    }
}
