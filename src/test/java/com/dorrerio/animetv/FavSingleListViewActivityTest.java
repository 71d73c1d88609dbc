/*
 * Fills the favourites by starring three anime on the main screen, then checks the favourites
 * list: its rows, the status text on a reused row view, search, the completed filter and opening
 * an anime.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FavSingleListViewActivityTest extends AppTestBase {

    static String name(FavSingleListViewActivity list, int position) {
        return ((TextView) MainActivityTest.row(list.listView, position).findViewById(R.id.anime_name_fav)).getText().toString();
    }

    @Test
    public void listsTheStarredAnimeSearchesFiltersAndOpensAnAnime() {
        // Each launch shows the anime named by the permalink, and clicking its star stores it.
        for (String permalink : new String[] {"naruto-shippuden", "death-note", "one-piece"})
            MainActivityTest.launch(permalink).findViewById(R.id.favorite_fab).performClick();
        FavSingleListViewActivity list = Robolectric.buildActivity(FavSingleListViewActivity.class).setup().get();
        assertEquals(3, rows(list.listView));
        // Death Note, starred second, is the second row, and One Piece, starred last, is the
        // third, so rows keep the order of starring.
        assertEquals("Death Note", name(list, 1));
        TextView status = MainActivityTest.row(list.listView, 1).findViewById(R.id.anime_status_fav);
        assertEquals(" *Completed*", status.getText().toString());
        // Binding position 0 into Death Note's view clears its status, so a reused view keeps no
        // leftover status.
        list.listView.getAdapter().getView(0, MainActivityTest.row(list.listView, 1), list.listView);
        assertEquals("", status.getText().toString());

        View screen = list.getWindow().getDecorView();
        // Searching for PIECE in capitals still finds One Piece and hides the search bar; an empty
        // search brings back all three.
        SingleListViewActivityTest.search(screen, R.id.search_anime_fav, R.id.search_text_fav, R.id.search_layout_fav, "PIECE");
        assertEquals(1, rows(list.listView));
        assertEquals("One Piece", name(list, 0));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.search_layout_fav).getVisibility());
        SingleListViewActivityTest.search(screen, R.id.search_anime_fav, R.id.search_text_fav, R.id.search_layout_fav, "");
        assertEquals(3, rows(list.listView));

        // The completed filter leaves only Death Note, the one completed anime of the three; the
        // all filter restores them.
        list.findViewById(R.id.completed_anime_fav).performClick();
        assertEquals(1, rows(list.listView));
        assertEquals("Death Note", name(list, 0));
        list.findViewById(R.id.all_anime_fav).performClick();
        assertEquals(3, rows(list.listView));

        MainActivityTest.row(list.listView, 2).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("one-piece", open.getStringExtra("permalink"));
        assertEquals("One Piece", open.getStringExtra("name"));
    }
}
