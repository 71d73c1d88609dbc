package com.welsavia.zboxe285343;

/**
 * Callbacks covering an ad from loading through display, click and close, plus the failure and
 * misconfiguration cases.
 */
public interface AdListener {

    void onAdLoadingListener();

    void onAdLoadedListener();

    /**
     * The method name is spelled "Listner", and implementers must match it exactly to override it.
     */
    void onAdExpandedListner();

    //When the user has clicked to an ad
    void onAdClickedListener();

    //When user clicks on close button of an ad
    void onCloseListener();

    //When no ads available this will be invoked
    void noAdListener();

    //When Ad is being showed
    void onAdShowing();

    // When Ads cache has error
    void onAdError(String message);

    //This will be invoked if the configurations was not properly done by the publisher
    void onIntegrationError(String message);

    //This will be invoked when an ad finished caching
    void onAdCached(AdConfig.AdType adType);

    //This will be invoked when an ad dismissed from the screen
    void onAdClosed();
}
