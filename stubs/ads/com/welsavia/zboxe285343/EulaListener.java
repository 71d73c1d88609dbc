/*
 * Stand-in for the Airpush ad SDK's EULA callbacks (not the real SDK).
 */
package com.welsavia.zboxe285343;

public interface EulaListener {

    void optinResult(boolean agreed);

    void showingEula();
}
