/*
 * Stand-in for the Airpush ad SDK's Main (not the real SDK: it shows no real ads). It keeps one
 * cached ad per type, asks the EULA once and reports every event to AdConfig's listeners later on
 * the main looper, never inside the call.
 */
package com.welsavia.zboxe285343;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.EnumSet;
import java.util.Set;

public class Main {

    private static final String EULA_ANSWERED = "eula_answered";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<AdConfig.AdType> cached = EnumSet.noneOf(AdConfig.AdType.class);

    public Main(final Activity activity) {
        final SharedPreferences answers = activity.getSharedPreferences("airpush-stand-in", 0);
        final EulaListener eula = AdConfig.eulaListener;
        if (eula == null || answers.getBoolean(EULA_ANSWERED, false)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        answers.edit().putBoolean(EULA_ANSWERED, true).commit();
                        eula.optinResult(which == DialogInterface.BUTTON_POSITIVE);
                    }
                };
                new AlertDialog.Builder(activity)
                        .setTitle("End User License Agreement")
                        .setMessage("Ads may be shown in this app. Do you agree?")
                        .setPositiveButton("Agree", answer)
                        .setNegativeButton("Decline", answer)
                        .show();
                eula.showingEula();
            }
        });
    }

    public void startInterstitialAd(final AdConfig.AdType type) {
        cached.add(type);
        report(new Runnable() {
            @Override
            public void run() {
                AdConfig.adListener.onAdCached(type);
            }
        });
    }

    public void start360BannerAd(Activity activity) {
        report(new Runnable() {
            @Override
            public void run() {
                AdConfig.adListener.onAdLoadingListener();
                AdConfig.adListener.onAdLoadedListener();
            }
        });
    }

    public void showCachedAd(AdConfig.AdType type) throws Exception {
        if (!cached.remove(type)) {
            throw new Exception("No " + type + " ad is cached");
        }
        report(new Runnable() {
            @Override
            public void run() {
                AdConfig.adListener.onAdShowing();
                AdConfig.adListener.onAdClosed();
            }
        });
    }

    private void report(final Runnable event) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (AdConfig.adListener != null) {
                    event.run();
                }
            }
        });
    }
}
