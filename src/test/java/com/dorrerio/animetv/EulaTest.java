/*
 * Checks the licence dialog shown on launch together with its toast: agreeing stores eula_agreed
 * as true and keeps the dialog from showing again, while declining leaves no eula_agreed key at
 * all.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EulaTest extends AppTestBase {

    /**
     * Launches the main screen and returns the dialog it shows, after checking its title and the
     * toast that goes with it.
     */
    static AlertDialog eula() {
        MainActivityTest.launch(null);
        AlertDialog eula = latestDialog();
        assertEquals("End User License Agreement", shadowOf(eula).getTitle().toString());
        assertEquals("If you agree to this EULA, you will enable multiple download feature.", ShadowToast.getTextOfLatestToast());
        return eula;
    }

    @Test
    public void agreeingToTheEulaShownOnceStoresIt() {
        AlertDialog eula = eula();
        press(eula, DialogInterface.BUTTON_POSITIVE);
        assertTrue(MainActivity.prefs.getBoolean("eula_agreed", false));
        MainActivityTest.launch(null);
        // String.valueOf keeps the check from throwing when the latest dialog has no title.
        assertNotEquals("End User License Agreement", String.valueOf(shadowOf(latestDialog()).getTitle()));
    }

    @Test
    public void decliningTheEulaStoresNothing() {
        press(eula(), DialogInterface.BUTTON_NEGATIVE);
        assertFalse(MainActivity.prefs.contains("eula_agreed"));
    }
}
