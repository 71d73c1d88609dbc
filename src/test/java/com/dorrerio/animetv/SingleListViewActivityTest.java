/*
 * Drives SingleListViewActivity under Robolectric against the catalogue data served for tests,
 * checking the rows it lists and how they respond to the screen's buttons. The first test follows
 * one activity through row reuse, search, the completed filter, a refresh after the served data
 * changes, and a row tap that should start MainActivity. The second test stops the server before
 * the screen opens and expects the failure message with no rows.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SingleListViewActivityTest extends AppTestBase {

    /**
     * Reads the anime_name text of the row at the given list index, so 0 is the first row.
     */
    static String name(SingleListViewActivity list, int position) {
        return ((TextView) MainActivityTest.row(list.listView, position).findViewById(R.id.anime_name)).getText().toString();
    }

    /** Taps the search button with this text in the box (the first tap only opens the box). */
    static void search(View screen, int button, int box, int layout, String text) {
        screen.findViewById(button).performClick();
        // Checking visibility between the two taps makes the test fail here if the first tap did
        // not open the box, rather than typing into a hidden field.
        assertEquals(View.VISIBLE, screen.findViewById(layout).getVisibility());
        ((EditText) screen.findViewById(box)).setText(text);
        screen.findViewById(button).performClick();
    }

    @Test
    public void listsTheCatalogueSearchesFiltersRefreshesAndOpensAnAnime() throws Exception {
        SingleListViewActivity list = Robolectric.buildActivity(SingleListViewActivity.class).setup().get();
        // The list fills only after idling, so the test waits for all four rows before reading
        // any; later assertions show row 0 is Naruto Shippuden and row 1 is One Piece.
        idleUntil(() -> rows(list.listView) == 4);
        assertEquals("Naruto Shippuden", name(list, 0));
        View deathNote = MainActivityTest.row(list.listView, 2);
        ImageView picture = deathNote.findViewById(R.id.anime_image);
        // The picture arrives after the row is shown, so the test waits for a drawable before
        // checking what view reuse does to it.
        idleUntil(() -> picture.getDrawable() != null);
        // Scrolling hands a row's view on to another anime, as ListView does.
        list.listView.getAdapter().getView(0, deathNote, list.listView);
        // After the Death Note view is rebound to row 0, its status text is expected to be empty
        // rather than keeping Death Note's status.
        assertEquals("", ((TextView) deathNote.findViewById(R.id.anime_status)).getText().toString());
        // After the view is rebound to row 3 and 500 ms of idling, the ImageView is expected to
        // hold no drawable, so neither Death Note's picture nor a late load may stay in the reused
        // view.
        list.listView.getAdapter().getView(3, deathNote, list.listView);
        idleFor(500);
        assertNull(picture.getDrawable());

        View screen = list.getWindow().getDecorView();
        // The mixed-case query "dEaTh" leaves only Death Note, so matching ignores case, and the
        // search box is then hidden as INVISIBLE, not GONE.
        search(screen, R.id.search_anime, R.id.search_text, R.id.search_layout, "dEaTh");
        assertEquals(1, rows(list.listView));
        assertEquals("Death Note", name(list, 0));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.search_layout).getVisibility());
        // A query of only spaces brings back all four rows, so blank input clears the filter
        // instead of matching nothing.
        search(screen, R.id.search_anime, R.id.search_text, R.id.search_layout, "  ");
        assertEquals(4, rows(list.listView));

        // The completed filter leaves two rows, with Fullmetal Alchemist second; all_anime then
        // restores all four.
        list.findViewById(R.id.completed_anime).performClick();
        assertEquals(2, rows(list.listView));
        assertEquals("Fullmetal Alchemist", name(list, 1));
        list.findViewById(R.id.all_anime).performClick();
        assertEquals(4, rows(list.listView));

        // Row 0's name can change only through a new request after serveChanged, so the refresh
        // button has to fetch the list again.
        serveChanged("\"Naruto Shippuden\"", "\"Naruto Shippuden Refreshed\"");
        list.findViewById(R.id.refresh_anime).performClick();
        idleUntil(() -> name(list, 0).equals("Naruto Shippuden Refreshed"));

        // Tapping the One Piece row starts MainActivity; Robolectric records the intent instead of
        // opening the screen, and its permalink and name extras identify the anime.
        MainActivityTest.row(list.listView, 1).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("one-piece", open.getStringExtra("permalink"));
        assertEquals("One Piece", open.getStringExtra("name"));
    }

    @Test
    public void withNoServerTheListSaysItFailed() {
        // The server is stopped before the activity is built, so its first request fails; the test
        // waits for the error text and expects an empty list.
        stopServer();
        SingleListViewActivity list = Robolectric.buildActivity(SingleListViewActivity.class).setup().get();
        idleUntil(() -> shows(list.getWindow().getDecorView(), "Failed to connect to server. Please try again."));
        assertEquals(0, rows(list.listView));
    }
}
