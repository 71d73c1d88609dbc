/*
 * Shows the stored anime entries from the database helper in a ListView, with a name search and
 * buttons for completed or all entries. animeInfos holds the full list and animeInfosContainer
 * holds the subset on screen. Each filter clears the container, refills it from animeInfos and
 * then calls initView() to rebuild the adapter. ButterKnife must bind listView before the first
 * initView call.
 */
package com.dorrerio.animetv;

import android.app.Activity;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorrerio.animetv.data.CagaAnimeDatabaseHelper;
import com.dorrerio.animetv.type.AnimeInfo;
import com.dorrerio.animetv.view.FavAnimeView;

import io.nlopez.smartadapters.SmartAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class FavSingleListViewActivity extends Activity {

    @InjectView(R.id.list_view_fav) ListView listView;

    /**
     * Full list last passed to initView(List); the filters read from it and never change it.
     */
    List<AnimeInfo> animeInfos;

    /**
     * Entries currently displayed; each filter clears it and refills it from animeInfos before the
     * adapter is rebuilt.
     */
    List<AnimeInfo> animeInfosContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview_fav);

        if (animeInfos == null) animeInfos = new ArrayList<>();
        if (animeInfosContainer == null) animeInfosContainer = new ArrayList<>();

        final FloatingActionButton searchFab = (FloatingActionButton) findViewById(R.id.search_anime_fav);
        searchFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LinearLayout searchLayout = (LinearLayout) findViewById(R.id.search_layout_fav);
                // The button toggles: a click while the search row is hidden only reveals it, and
                // a click while it is visible applies the typed text.
                if (searchLayout.getVisibility() == View.VISIBLE) {
                    EditText searchText = (EditText) findViewById(R.id.search_text_fav);
                    String search = searchText.getText().toString();
                    // Text that is empty or only spaces goes to the else branch, which restores
                    // the full list and leaves the search row visible.
                    if (search != null & !"".equals(search.trim())) {

                        animeInfosContainer.clear();

                        Snackbar.make(view, "Downloading . . . ", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();

                        filterAnime(animeInfos, animeInfosContainer, search);

                        searchLayout.setVisibility(View.INVISIBLE);

                        initView();
                    } else {
                        initView(animeInfos);
                    }
                } else {
                    searchLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        TextView completedTextView = (TextView) findViewById(R.id.completed_anime_fav);
        completedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeInfosContainer.clear();

                filterCompleteAnime(animeInfos, animeInfosContainer);

                initView();
            }
        });

        TextView allAnimeTextView = (TextView) findViewById(R.id.all_anime_fav);
        allAnimeTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeInfosContainer.clear();

                // An empty query matches every non-null entry, since any string contains "", so
                // this shows the whole list again.
                filterAnime(animeInfos, animeInfosContainer, "");

                initView();
            }
        });

        // Runs after the click listeners are set but before initView, so listView is bound before
        // the first adapter is built; moving it below the initView call would hand a null ListView
        // to the adapter.
        ButterKnife.inject(this);
        // Loads all stored entries; initView(List) makes them both the filter source and the
        // displayed list.
        CagaAnimeDatabaseHelper db = new CagaAnimeDatabaseHelper(this);
        initView(db.getAllAnimeInfo());
    }

    public void initView(List<AnimeInfo> animeInfos) {
        // Keeps the given list itself as the filter source, not a copy of it.
        this.animeInfos = animeInfos;
        // Creates the container if this is called before onCreate has made it.
        if (animeInfosContainer == null) animeInfosContainer = new ArrayList<>();
        animeInfosContainer.clear();
        animeInfosContainer.addAll(animeInfos);
        initView();
    }

    private void initView() {
        // Builds a new adapter on every call, mapping each AnimeInfo in the container to a
        // FavAnimeView row, so the container must already hold the wanted entries.
        SmartAdapter.items(animeInfosContainer)
                .map(AnimeInfo.class, FavAnimeView.class)
                .into(listView);
    }

    /**
     * Appends each non-null entry whose name contains s, ignoring case, without clearing the
     * container first, so callers clear it. For example, s "NAR" matches "Naruto" because both
     * become lowercase and "naruto" contains "nar".
     */
    public static void filterAnime(Collection<AnimeInfo> animeInfos, List<AnimeInfo> animeInfosContainer,
                                   String s) {
        Iterator<AnimeInfo> iter = animeInfos.iterator();
        AnimeInfo animeInfo;
        while (iter.hasNext()) {
            animeInfo = iter.next();
            if (animeInfo != null) {
                String name = animeInfo.getName().toLowerCase();
                if (name.contains(s.toLowerCase())) {
                    animeInfosContainer.add(animeInfo);
                }
            }
        }
    }

    /**
     * Appends each non-null entry whose status equals "Completed" in any letter case, such as
     * "COMPLETED", keeping the source order; the container is not cleared here.
     */
    private static void filterCompleteAnime(Collection<AnimeInfo> animeInfos, List<AnimeInfo> animeInfosContainer) {
        Iterator<AnimeInfo> iter = animeInfos.iterator();
        AnimeInfo animeInfo;
        while (iter.hasNext()) {
            animeInfo = iter.next();
            if (animeInfo != null) {
                String status = animeInfo.getStatus().toLowerCase();
                if ("Completed".equalsIgnoreCase(status)) {
                    animeInfosContainer.add(animeInfo);
                }
            }
        }
    }

}
