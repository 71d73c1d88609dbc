/*
 * Checks the drawer's quit item: it shows the rating dialog while the rated preference is absent
 * or true, and otherwise ends the process after the ad, or at once when no ad is cached.
 * expectExit catches System.exit by installing a SecurityManager whose checkExit throws, then
 * restores the previous manager and clears the sandbox's record of killed processes for the next
 * check.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.welsavia.zboxe285343.AdConfig;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@SuppressWarnings("removal")
@RunWith(RobolectricTestRunner.class)
public class QuitTest extends AppTestBase {

    /**
     * Thrown from checkExit so the exit never happens; expectExit looks for it in the cause chain.
     */
    static class Exit extends SecurityException {
    }

    /** Runs the step and expects it to end the process with System.exit(1). */
    static void expectExit(Runnable step) {
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every other permission, so only the exit is stopped.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Any status other than 1 fails the test here.
                assertEquals(1, status);
                throw new Exit();
            }
        });
        try {
            step.run();
            fail("the process did not end");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause != null && !(cause instanceof Exit)) cause = cause.getCause();
            if (cause == null) throw e;
        } finally {
            System.setSecurityManager(before);
        }
        // Besides calling System.exit, the app must have killed its own process id.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
        ShadowProcess.clearKilledProcesses();
    }

    static MainActivity quit() {
        MainActivity main = MainActivityTest.launch(null);
        MainActivityTest.select(main, R.id.quit);
        return main;
    }

    static AlertDialog ratingDialog() {
        AlertDialog dialog = latestDialog();
        assertEquals("Rate us now!", shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    @Test
    public void quitAsksForARatingUntilRatedThenEndsAfterTheAd() {
        MainActivity main = quit();
        press(ratingDialog(), DialogInterface.BUTTON_POSITIVE);
        // Rating through the positive button stores rated as false and opens the store page.
        assertFalse(MainActivity.prefs.getBoolean("rated", true));
        assertEquals("market://details?id=com.dorrerio.animetv", shadowOf(main).getNextStartedActivity().getDataString());

        MainActivity.prefs.edit().remove("rated").commit();
        quit();
        AlertDialog later = ratingDialog();
        // The neutral button stores rated as true, so the next quit asks again.
        expectExit(() -> press(later, DialogInterface.BUTTON_NEUTRAL));
        assertTrue(MainActivity.prefs.getBoolean("rated", true));

        quit();
        AlertDialog no = ratingDialog();
        expectExit(() -> press(no, DialogInterface.BUTTON_NEGATIVE));
        assertFalse(MainActivity.prefs.getBoolean("rated", true));

        // With rated false, quitting shows no new dialog and starts nothing, and the exit comes
        // while the looper idles.
        MainActivity rated = MainActivityTest.launch(null);
        AlertDialog lastDialog = latestDialog();
        expectExit(() -> {
            MainActivityTest.select(rated, R.id.quit);
            assertNull(shadowOf(rated).getNextStartedActivity());
            idleFor(10);
        });
        assertTrue(lastDialog == latestDialog());
    }

    @Test
    public void quitEndsAtOnceWhenNoAdIsCached() throws Exception {
        MainActivity main = MainActivityTest.launch(null);
        MainActivity.prefs.edit().putBoolean("rated", false).commit();
        // Showing the cached ad first leaves none cached, so the quit exits inside the select call
        // itself, with no idling.
        MainActivity.main.showCachedAd(AdConfig.AdType.smartwall);
        expectExit(() -> MainActivityTest.select(main, R.id.quit));
    }
}
