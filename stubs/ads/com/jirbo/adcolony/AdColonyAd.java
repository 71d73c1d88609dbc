/*
 * Stand-in for the AdColony ad SDK's ad (not the real SDK).
 */
package com.jirbo.adcolony;

public class AdColonyAd {
}
