/*
 * Stand-in for the AdColony ad SDK (not the real SDK: it plays no videos). configure sets the
 * zones; the V4VC listeners added and not removed get the rewards of AdColonyV4VCAd.
 */
package com.jirbo.adcolony;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AdColony {

    static final Set<String> zones = new HashSet<>();
    static final List<AdColonyV4VCListener> v4vcListeners = new ArrayList<>();

    private AdColony() {
    }

    /**
     * The zones of an earlier configure are dropped; the listeners stay.
     */
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void removeV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.remove(listener);
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
