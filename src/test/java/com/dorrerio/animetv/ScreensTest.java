/*
 * Builds MainActivity, SingleListViewActivity and FavSingleListViewActivity through Robolectric's
 * full setup lifecycle, one after another in a single test, and checks that each screen has its
 * listView field set once setup returns.
 */
package com.dorrerio.animetv;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void theThreeScreensOpenWithTheirViews() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(main.listView);
        SingleListViewActivity all = Robolectric.buildActivity(SingleListViewActivity.class).setup().get();
        assertNotNull(all.listView);
        FavSingleListViewActivity fav = Robolectric.buildActivity(FavSingleListViewActivity.class).setup().get();
        assertNotNull(fav.listView);
    }
}
