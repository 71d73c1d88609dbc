/*
 * Drives the play and download buttons of the main screen's episode rows and checks which intents,
 * dialogs, Snackbars, toasts and download requests follow. Rows come from MainActivityTest.row, so
 * each tap hits a view attached to the list. Playing starts the video only once the looper has run
 * past the ad, and the third episode, which has no mp4, opens a web search instead. Downloads are
 * read back through Robolectric's shadow of the DownloadManager that EpisodeView keeps in a static
 * field.
 */
package com.dorrerio.animetv;

import static com.dorrerio.animetv.MainActivityTest.row;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.dorrerio.animetv.view.EpisodeView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EpisodeViewTest extends AppTestBase {

    /**
     * Video addresses the catalogue serves for the first two episodes; SEARCH_3 is the search page
     * the app opens for the third.
     */
    static final String EPISODE_1 = "http://www.catalog-host.example:8080/videos/naruto-shippuden-episode-1.mp4";
    static final String EPISODE_2 = "http://www.catalog-host.example:8080/videos/naruto-shippuden-episode-2.mp4";
    static final String SEARCH_3 = "http://www.google.com/#q=Naruto+Shippuden+Episode+3+Anime Cross Net";

    static void tap(MainActivity main, int position, int button) {
        row(main.listView, position).findViewById(button).performClick();
    }

    /**
     * Takes the next recorded activity intent, or null if none was started; each call consumes
     * one.
     */
    static Intent started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void playShowsTheAdThenTheVideoOrASearchAndWithoutAnAdPlaysAtOnce() {
        MainActivity main = MainActivityTest.launch(null);
        tap(main, 0, R.id.play_anime);
        assertEquals("Play", MainActivity.action);
        assertEquals("Naruto Shippuden Episode 1", MainActivity.title);
        // Nothing starts during the click itself; the video intent appears only after the looper
        // idles.
        assertNull(started(main));
        idleFor(10);
        Intent video = started(main);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals(EPISODE_1, video.getDataString());
        assertEquals("video/mp4", video.getType());

        // The third episode has no mp4, so playing it leads to the search page instead of a video.
        tap(main, 2, R.id.play_anime);
        idleFor(10);
        assertEquals(SEARCH_3, started(main).getDataString());

        // The second tap comes while the first one's ad is still showing: no ad is cached then.
        View first = row(main.listView, 0).findViewById(R.id.play_anime);
        View second = row(main.listView, 1).findViewById(R.id.play_anime);
        first.performClick();
        second.performClick();
        assertEquals("Rate us now!", shadowOf(latestDialog()).getTitle().toString());
        // With no ad to show, the second tap plays episode 2 at once, before the first tap's play
        // runs on the next idle.
        assertEquals(EPISODE_2, started(main).getDataString());
        idleFor(10);
        assertEquals(EPISODE_1, started(main).getDataString());

        // A click on the row itself, not on its play button, also plays the episode.
        row(main.listView, 1).performClick();
        assertEquals(EPISODE_2, started(main).getDataString());
        // This ad's close plays nothing: the earlier play has run.
        idleFor(10);
        assertNull(started(main));
    }

    /**
     * Looks up a recorded request by its download id.
     */
    static DownloadManager.Request request(long id) {
        return ((ShadowDownloadManager) shadowOf(EpisodeView.downloadManager)).getRequest(id);
    }

    static int requests() {
        return ((ShadowDownloadManager) shadowOf(EpisodeView.downloadManager)).getRequestCount();
    }

    @Test
    public void downloadEnqueuesOneAtATimeUnlessTheEulaWasAgreedAndAsksBeforeOverwriting() throws Exception {
        // A turned phone makes a new MainActivity: only that one takes the reward.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        idleUntil(() -> rows(main.listView) > 0);
        File dir = new File(Environment.getExternalStorageDirectory(), "CAGAnime");
        // A phone's download ids start at 1 and the app takes 0 for none; Robolectric's start at 0, so another download takes it.
        ((DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(new DownloadManager.Request(Uri.parse(EPISODE_2)));
        tap(main, 0, R.id.download_anime);
        long first = MainActivity.prefs.getLong("downloadReference", 0);
        assertNotEquals(0, first);
        assertEquals(Uri.parse(EPISODE_1), shadowOf(request(first)).getUri());
        // The file goes to the CAGAnime folder on external storage, under the same name the video
        // address ends with.
        assertEquals(Uri.fromFile(new File(dir, "naruto-shippuden-episode-1.mp4")), shadowOf(request(first)).getDestination());
        assertEquals("Naruto Shippuden Episode 1", shadowOf(request(first)).getTitle().toString());
        idleUntil(() -> shows(main.getWindow().getDecorView(), "Naruto Shippuden Episode 1.mp4 - Downloading . . ."));

        // The first download is still pending: the rewarded video comes first, then the anime's file.
        idleFor(4000); // the first Snackbar has gone
        tap(main, 1, R.id.download_anime);
        // Runs a single queued main-looper task before looking for the Snackbar; the toast is
        // checked only after the further idle below.
        shadowOf(getMainLooper()).runOneTask();
        assertTrue(shows(main.getWindow().getDecorView(), "Only one Download at a time."));
        idleFor(10);
        assertEquals("Finish this video to download - Naruto Shippuden Episode 2", ShadowToast.getTextOfLatestToast());
        // Three requests: the one the test enqueued, the first episode's and now the second
        // episode's, whose id is the first episode's plus one.
        assertEquals(3, requests());
        assertEquals(Uri.parse(EPISODE_2), shadowOf(request(first + 1)).getUri());
        assertEquals(Uri.fromFile(new File(dir, "naruto-shippuden-episode-2.mp4")), shadowOf(request(first + 1)).getDestination());

        // Once the EULA is agreed, a tap enqueues at once although earlier downloads are pending,
        // and downloadReference moves to the new id.
        MainActivity.prefs.edit().putBoolean("eula_agreed", true).commit();
        tap(main, 1, R.id.download_anime);
        assertEquals(4, requests());
        long third = MainActivity.prefs.getLong("downloadReference", 0);
        assertEquals(Uri.fromFile(new File(dir, "naruto-shippuden-episode-2.mp4")), shadowOf(request(third)).getDestination());

        // An existing file with the same name makes the tap ask first: the negative button leaves
        // the count at 4, the positive one adds the fifth request.
        new File(dir, "naruto-shippuden-episode-1.mp4").createNewFile();
        tap(main, 0, R.id.download_anime);
        AlertDialog overwrite = latestDialog();
        assertEquals("File already exist. Do you want to overwrite the existing file?", shadowOf(overwrite).getMessage().toString());
        press(overwrite, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(4, requests());
        tap(main, 0, R.id.download_anime);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(5, requests());
        assertEquals(Uri.parse(EPISODE_1), shadowOf(request(MainActivity.prefs.getLong("downloadReference", 0))).getUri());

        // Downloading the third episode also opens the search page and enqueues nothing.
        tap(main, 2, R.id.download_anime);
        assertEquals(SEARCH_3, started(main).getDataString());
        assertEquals(5, requests());
    }
}
