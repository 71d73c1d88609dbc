/*
 * Checks the favourites and last-viewed storage of CagaAnimeDatabaseHelper against the sandbox's
 * SQLite database. One test covers replacing a favourite by permalink, lookup, deletion and a cap
 * on the listing; the other covers the single history row and its JSON default.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.DatabaseUtils;

import com.dorrerio.animetv.data.CagaAnimeDatabaseHelper;
import com.dorrerio.animetv.type.AnimeInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CagaAnimeDatabaseHelperTest {

    final CagaAnimeDatabaseHelper db = new CagaAnimeDatabaseHelper(RuntimeEnvironment.getApplication());

    /**
     * Builds a favourite with fixed genres, a description made from the name and an empty image,
     * so only name, permalink and status differ between rows.
     */
    static AnimeInfo anime(String name, String permalink, String status) {
        AnimeInfo anime = new AnimeInfo();
        anime.setName(name);
        anime.setPermalink(permalink);
        anime.setStatus(status);
        anime.setGenres("Action");
        anime.setDescription("About " + name);
        anime.setImage("");
        return anime;
    }

    @Test
    public void favouritesAreReplacedByPermalinkDeletedFoundAndListedUpToThirty() {
        db.addAnimeInfo(anime("Old Name", "one-piece", "Ongoing"));
        // The permalink matches the previous add, so this row replaces the first one instead of
        // being added: one row remains, with the newer name and status.
        db.addAnimeInfo(anime("One Piece", "one-piece", "Completed"));
        assertEquals(1, db.getAllAnimeInfo().size());
        assertEquals("One Piece", db.getAllAnimeInfo().get(0).getName());
        assertEquals("Completed", db.getAllAnimeInfo().get(0).getStatus());
        assertTrue(db.isAnimeInfoExist("one-piece"));
        assertFalse(db.isAnimeInfoExist("death-note"));

        db.deleteAnimeInfo("one-piece");
        assertFalse(db.isAnimeInfoExist("one-piece"));
        assertEquals(0, db.getAllAnimeInfo().size());

        for (int i = 0; i < 35; i++) {
            db.addAnimeInfo(anime("Anime " + i, "anime-" + i, "Ongoing"));
        }
        // 35 distinct permalinks were added, but the listing returns at most 30 rows.
        assertEquals(30, db.getAllAnimeInfo().size());
    }

    @Test
    public void lastViewedKeepsOneRowAndReadsBackAsJsonWithTheDefaultWhenEmpty() throws Exception {
        // With no history row, getLastAnimeInfo still yields JSON naming the default anime.
        JSONObject none = new JSONObject(db.getLastAnimeInfo());
        assertEquals("naruto-shippuden", none.getString("permalink"));
        assertEquals("Naruto Shippuden", none.getString("name"));

        db.addLastAnimeInfo("One Piece", "one-piece");
        db.addLastAnimeInfo("Death Note", "death-note");
        JSONObject last = new JSONObject(db.getLastAnimeInfo());
        assertEquals("death-note", last.getString("permalink"));
        assertEquals("Death Note", last.getString("name"));
        // Two adds leave a single history row, holding the later anime.
        assertEquals(1, DatabaseUtils.queryNumEntries(db.getReadableDatabase(), "history"));
    }
}
