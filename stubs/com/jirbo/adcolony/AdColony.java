// Stand-in for the AdColony ad SDK, an ad service that can't be had here: only the members
// MainActivity calls. Configured zones are always "active" and always have an ad.
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AdColony {
    private static final Set<String> zones = new HashSet<String>();

    /**
     * Only the zone IDs are kept; the activity, client options and app ID go unused, unlike
     * AdColony, which sets up its SDK with them.
     */
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        for (String zone : zones) {
            listener.onAdColonyAdAvailabilityChange(true, zone);
        }
    }

    // Listeners are not kept: each is told at once when it is added.
    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
    }

    public static String statusForZone(String zoneId) {
        return zones.contains(zoneId) ? "active" : "unknown";
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
