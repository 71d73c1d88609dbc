/*
 * Stand-in for the AdColony ad SDK's rewarded video callback (not the real SDK).
 */
package com.jirbo.adcolony;

public interface AdColonyV4VCListener {

    void onAdColonyV4VCReward(AdColonyV4VCReward reward);
}
