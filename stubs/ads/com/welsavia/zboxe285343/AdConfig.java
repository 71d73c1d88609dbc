/*
 * Stand-in for the Airpush ad SDK's configuration (not the real SDK, which is not rebuilt here).
 * It only keeps what the app sets; Main reads the listeners from it.
 */
package com.welsavia.zboxe285343;

public class AdConfig {

    public enum AdType {smartwall}

    public enum EulaLanguage {ENGLISH}

    static AdListener adListener;
    static EulaListener eulaListener;

    private AdConfig() {
    }

    public static void setAppId(int appId) {
    }

    public static void setApiKey(String apiKey) {
    }

    public static void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public static void setEulaListener(EulaListener listener) {
        eulaListener = listener;
    }

    public static void setCachingEnabled(boolean enabled) {
    }

    public static void setPlacementId(int placementId) {
    }

    public static void setEulaLanguage(EulaLanguage language) {
    }
}
