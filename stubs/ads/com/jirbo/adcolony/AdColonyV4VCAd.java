/*
 * Stand-in for the AdColony ad SDK's rewarded video (not the real SDK: no video plays). show()
 * reports later on the main looper: for a configured zone the start, a successful reward to every
 * V4VC listener (the video watched to its end) and the end of the attempt; for any other zone only
 * the end of the attempt.
 */
package com.jirbo.adcolony;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AdColonyV4VCAd extends AdColonyAd {

    private final String zoneId;
    private AdColonyAdListener listener;

    public AdColonyV4VCAd(String zoneId) {
        this.zoneId = zoneId;
    }

    public AdColonyV4VCAd withConfirmationDialog() {
        return this;
    }

    public AdColonyV4VCAd withListener(AdColonyAdListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        final boolean plays = AdColony.zones.contains(zoneId);
        final List<AdColonyV4VCListener> rewarded = new ArrayList<>(AdColony.v4vcListeners);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (plays) {
                    if (listener != null) listener.onAdColonyAdStarted(AdColonyV4VCAd.this);
                    for (AdColonyV4VCListener v4vc : rewarded) {
                        v4vc.onAdColonyV4VCReward(new AdColonyV4VCReward(true));
                    }
                }
                if (listener != null) listener.onAdColonyAdAttemptFinished(AdColonyV4VCAd.this);
            }
        });
    }
}
