/*
 * Stand-in for the AdColony ad SDK (not the real SDK: it plays no videos). configure starts a
 * session with its zones; the V4VC listeners added after it get the rewards of AdColonyV4VCAd.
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
     * Starts a new session: the zones and listeners of an earlier configure are dropped.
     */
    public static void configure(Activity activity, String clientOptions, String appId, String... zoneIds) {
        zones.clear();
        zones.addAll(Arrays.asList(zoneIds));
        v4vcListeners.clear();
    }

    public static void addV4VCListener(AdColonyV4VCListener listener) {
        v4vcListeners.add(listener);
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
