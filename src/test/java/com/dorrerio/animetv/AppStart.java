/*
 * Launches the app the way the launcher does, by asking the package manager for the package's
 * launch intent and building whichever activity it names. It then waits for the episode list to
 * fill and prints the shown anime's name, genres, status, description and every episode title.
 */
package com.dorrerio.animetv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: launches the manifest's launcher activity as a phone does and prints what it shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class name is resolved by reflection, so the test follows whatever the manifest
        // marks as launcher; the cast to MainActivity below throws if that is another activity.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        MainActivity main = (MainActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        idleUntil(() -> rows(main.listView) > 0);
        System.out.println("Name:        " + main.animeNameView.getText());
        System.out.println("Genres:      " + main.animeGenreView.getText());
        System.out.println("Status:      " + main.animeStatusView.getText());
        System.out.println("Description: " + main.animeDescView.getText());
        for (int i = 0; i < rows(main.listView); i++) {
            System.out.println("Episode:     " + ((TextView) main.listView.getAdapter().getView(i, null, main.listView)
                    .findViewById(R.id.anime_episode_title)).getText());
        }
    }
}
