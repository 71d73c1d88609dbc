/*
 * Tests the main screen: which anime a launch shows, refreshing and a failed load, the update
 * notice, the favourite star, the downloads screen and the navigation drawer. Each test starts
 * MainActivity through launch, which waits until the episode list has rows, and reads rows through
 * row so their views are real children of the ListView. Other test classes reuse launch, row and
 * select.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.dorrerio.animetv.data.CagaAnimeDatabaseHelper;
import com.dorrerio.animetv.type.AnimeInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends AppTestBase {

    /**
     * Without extras the launch shows the last viewed anime, or the default one when none is
     * stored; with a permalink, the same text is passed as the name too.
     */
    static MainActivity launch(String permalink) {
        Intent intent = new Intent();
        if (permalink != null) intent.putExtra("permalink", permalink).putExtra("name", permalink);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Returns only once the episode list is filled, so callers can read rows at once;
        // idleUntil fails the test after twenty seconds.
        idleUntil(() -> rows(main.listView) > 0);
        return main;
    }

    /** The row as the list shows it, scrolled to and attached to the screen. */
    static View row(ListView list, int position) {
        // Idling before the selection lets pending list updates land, and idling after it lets the
        // list lay out the chosen position; its child index is then the position minus the first
        // visible one, for example position 5 with first visible 3 gives child 2.
        idleFor(20);
        list.setSelection(position);
        idleFor(20);
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    @Test
    public void launchShowsTheDefaultThenTheChosenThenTheLastViewedAnime() {
        MainActivity main = launch(null);
        assertEquals("Naruto Shippuden", main.animeNameView.getText().toString());
        assertEquals("Action, Adventure, Martial Arts", main.animeGenreView.getText().toString());
        assertTrue(main.animeDescView.getText().toString().startsWith("Naruto Uzumaki returns"));
        // The default anime shows an empty status, unlike the completed one checked below.
        assertEquals("", main.animeStatusView.getText().toString());
        assertEquals(3, rows(main.listView));
        assertEquals(View.VISIBLE, row(main.listView, 0).findViewById(R.id.download_anime).getVisibility());
        // The third episode has no link, so its download button is invisible.
        View noLink = row(main.listView, 2);
        assertEquals(View.INVISIBLE, noLink.findViewById(R.id.download_anime).getVisibility());
        // Scrolling hands a row's view on to another episode, as ListView does.
        main.listView.getAdapter().getView(0, noLink, main.listView);
        // Rebinding the no-link row's view to the first episode must show the download button
        // again and reset the play icon.
        assertEquals(View.VISIBLE, noLink.findViewById(R.id.download_anime).getVisibility());
        assertEquals(android.R.drawable.ic_media_play,
                shadowOf(((ImageView) noLink.findViewById(R.id.play_anime)).getDrawable()).getCreatedFromResId());
        // The cover image arrives later than the text, so the test waits for it.
        idleUntil(() -> main.animeImage.getDrawable() != null);

        MainActivity chosen = launch("death-note");
        assertEquals("Death Note", chosen.animeNameView.getText().toString());
        assertEquals(" *Completed*", chosen.animeStatusView.getText().toString());
        // Opening an anime by permalink records it as the last viewed one, which the next plain
        // launch then shows.
        assertTrue(new CagaAnimeDatabaseHelper(chosen).getLastAnimeInfo().contains("\"death-note\""));

        assertEquals("Death Note", launch(null).animeNameView.getText().toString());
    }

    @Test
    public void refreshButtonAndMenuItemLoadAgainAndAFailedLoadSaysSo() throws Exception {
        MainActivity main = launch(null);
        // serveChanged swaps the served catalogue, so the refreshed name can only come from a new
        // request.
        serveChanged("\"Naruto Shippuden\"", "\"Naruto Shippuden Refreshed\"");
        main.findViewById(R.id.refresh_fab).performClick();
        idleUntil(() -> main.animeNameView.getText().toString().equals("Naruto Shippuden Refreshed"));

        serveChanged("\"Naruto Shippuden\"", "\"Naruto Shippuden From Menu\"");
        shadowOf(main).clickMenuItem(R.id.action_refresh);
        idleUntil(() -> main.animeNameView.getText().toString().equals("Naruto Shippuden From Menu"));

        // A permalink the catalogue does not know makes the load fail and the failure message
        // appear.
        MainActivity unknown = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("permalink", "no-such-anime")).setup().get();
        idleUntil(() -> shows(unknown.getWindow().getDecorView(),
                "Failed to connect to server. Please try again. Click refresh button."));
    }

    @Test
    public void anotherVersionOpensTheUpdateNoticeAndTheSameVersionNone() throws Exception {
        MainActivity same = launch(null);
        // Waits a fixed 1.5 seconds with no condition, giving a version check time to show a
        // notice.
        long end = System.currentTimeMillis() + 1500;
        idleUntil(() -> System.currentTimeMillis() > end);
        AlertDialog latest = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(latest == null || !"New version available".equals(shadowOf(latest).getTitle().toString()));

        // Raising the served version from 1.0.0 to 2.0.0 makes the launch show the notice.
        serveChanged("\"version\": \"1.0.0\"", "\"version\": \"2.0.0\"");
        MainActivity main = launch(null);
        idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "New version available".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        AlertDialog notice = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("A new version of the app is in the store. Update now?", shadowOf(notice).getMessage().toString());
        // The positive button opens the app's store page through the market scheme, while the
        // earlier activity, which showed no notice, started nothing.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        Intent market = shadowOf(main).getNextStartedActivity();
        assertNotNull(market);
        assertEquals("market://details?id=com.dorrerio.animetv", market.getDataString());
        assertNull(shadowOf(same).getNextStartedActivity());
    }

    /** Picks an item of the drawer's menu. */
    static void select(MainActivity main, int item) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
    }

    /**
     * Returns the resource id of the star button's drawable, which tells whether the shown anime
     * is a favourite.
     */
    static int star(MainActivity main) {
        return shadowOf(((FloatingActionButton) main.findViewById(R.id.favorite_fab)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theStarStoresTheShownAnimeAsFavouriteAndRemovesItAgain() {
        MainActivity main = launch(null);
        assertEquals(android.R.drawable.btn_star_big_off, star(main));
        // One click stores the shown anime with its name, genres and image address; a second click
        // further down removes it.
        main.findViewById(R.id.favorite_fab).performClick();
        List<AnimeInfo> favourites = new CagaAnimeDatabaseHelper(main).getAllAnimeInfo();
        assertEquals(1, favourites.size());
        assertEquals("naruto-shippuden", favourites.get(0).getPermalink());
        assertEquals("Naruto Shippuden", favourites.get(0).getName());
        assertEquals("Action, Adventure, Martial Arts", favourites.get(0).getGenres());
        assertEquals("http://www.catalog-host.example:8080/images/naruto-shippuden.png", favourites.get(0).getImage());
        assertEquals(android.R.drawable.btn_star_big_on, star(main));
        idleUntil(() -> shows(main.getWindow().getDecorView(), "Naruto Shippuden - Adding to Favorite . . . "));
        // A fresh launch of the same anime shows the star on, so the state is read back from
        // storage.
        assertEquals(android.R.drawable.btn_star_big_on, star(launch(null)));

        main.findViewById(R.id.favorite_fab).performClick();
        assertFalse(new CagaAnimeDatabaseHelper(main).isAnimeInfoExist("naruto-shippuden"));
        assertEquals(android.R.drawable.btn_star_big_off, star(main));
    }

    @Test
    public void theDownloadFolderTextAndDrawerItemOpenTheDownloadsScreen() {
        MainActivity main = launch(null);
        assertEquals("Open Download Folder", main.animedownloadTextView.getText().toString());
        // The text and the drawer item both open the system downloads screen.
        main.animedownloadTextView.performClick();
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(main).getNextStartedActivity().getAction());
        select(main, R.id.nav_download);
        assertEquals(DownloadManager.ACTION_VIEW_DOWNLOADS, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void backTogglesTheDrawerAndItsItemsOpenTheirScreensAndCloseIt() {
        MainActivity main = launch(null);
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.drawer_layout);
        // Back opens the closed drawer and closes an open one; settle runs the slide to its end
        // before each check.
        main.onBackPressed();
        settle(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        main.onBackPressed();
        settle(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // Each drawer item is paired with what it opens: an activity class name, or for the visit
        // item the data address of the intent.
        int[] items = {R.id.nav_all, R.id.nav_fav, R.id.nav_visit};
        String[] opened = {SingleListViewActivity.class.getName(), FavSingleListViewActivity.class.getName(), "http://www.videoportal.example"};
        for (int i = 0; i < items.length; i++) {
            main.onBackPressed();
            settle(drawer);
            select(main, items[i]);
            settle(drawer);
            // Selecting an item also closes the drawer.
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(opened[i], intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getDataString());
        }
    }
}
