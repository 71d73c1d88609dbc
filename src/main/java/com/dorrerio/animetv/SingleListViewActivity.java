/*
 * Shows a list of anime entries that the user can narrow by a name search or to completed titles
 * only, and starts full-screen and banner ads. Two lists are kept: animeInfos holds the full set
 * passed to initView(List), and animeInfosContainer holds the subset on screen. Each filter clears
 * the container, refills it from the full set, and then calls initView() to rebuild the adapter.
 * The ad settings are applied before the static main instance is built. ButterKnife.inject must
 * run before any initView() call so that listView is bound.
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

import com.dorrerio.animetv.rest.AnimeInfoClient;
import com.dorrerio.animetv.type.AnimeInfo;
import com.dorrerio.animetv.view.AnimeView;
import com.welsavia.zboxe285343.AdConfig;
import com.welsavia.zboxe285343.AdListener;
import com.welsavia.zboxe285343.Main;

import io.nlopez.smartadapters.SmartAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SingleListViewActivity extends Activity implements AdListener {
    @InjectView(R.id.list_view)
    ListView listView;

    /**
     * Full, unfiltered list; the filters only read from it.
     */
    List<AnimeInfo> animeInfos;
    /**
     * Displayed subset; it must stay a separate list object from animeInfos, because each filter
     * clears it before refilling it from animeInfos.
     */
    List<AnimeInfo> animeInfosContainer;
    /**
     * Static so that the ad callbacks, such as onAdCached, can reach it; it is replaced on every
     * onCreate.
     */
    public static Main main;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listview);

        AdConfig.setAppId(0);  // User must insert a Valid App-ID
        AdConfig.setApiKey("YOUR_API_KEY");  // User must insert a Valid API-Key
        // Routes ad callbacks to this activity's AdListener methods.
        AdConfig.setAdListener(this);
        AdConfig.setCachingEnabled(true);
        AdConfig.setPlacementId(0);
        AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);
        main = new Main(this);

        // Both fields are null on a fresh instance, so these checks create empty lists; the click
        // handlers below depend on them being non-null.
        if (animeInfos == null) {
            animeInfos = new ArrayList<>();
        }

        if (animeInfosContainer == null) {
            animeInfosContainer = new ArrayList<>();
        }

        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.search_anime);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.search_layout);
                // The first tap only reveals the search bar; a tap while the bar is visible runs
                // the search.
                if (linearLayout.getVisibility() == View.VISIBLE) {
                    EditText editText = (EditText) findViewById(R.id.search_text);

                    String text = editText.getText().toString();

                    // Blank or whitespace-only input skips filtering and shows the full list
                    // again, leaving the search bar visible.
                    if ((text != null) & (!"".equals(text.trim()))) {
                        animeInfosContainer.clear();
                        Snackbar.make(view, "Downloading . . . ", Snackbar.LENGTH_LONG).setAction("Action", null).show();
                        // Case-insensitive substring match; for example "naru" matches "Naruto
                        // Shippuden".
                        filterAnime(animeInfos, animeInfosContainer, text);
                        linearLayout.setVisibility(View.INVISIBLE);
                        initView();
                    } else {
                        initView(animeInfos);
                    }
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        FloatingActionButton refreshFab = (FloatingActionButton) findViewById(R.id.refresh_anime);
        refreshFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh asks the client to fetch the list again.
                AnimeInfoClient animeInfoClient = AnimeInfoClient.getInstance(view.getContext());
                animeInfoClient.getAnimeList();
            }
        });
        TextView completedTextView = (TextView)findViewById(R.id.completed_anime);
        completedTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeInfosContainer.clear();
                filterCompleteAnime(animeInfos, animeInfosContainer);
                initView();
            }
        });

        TextView allTextView = (TextView)findViewById(R.id.all_anime);
        allTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animeInfosContainer.clear();
                // An empty search text matches every non-null entry, so this shows the whole list.
                filterAnime(animeInfos, animeInfosContainer, "");
                initView();
            }
        });
        main.startInterstitialAd(AdConfig.AdType.smartwall);
        main.start360BannerAd(this);

        // Must follow setContentView so the list view exists in the layout; before this line
        // listView is null.
        ButterKnife.inject(this);
        AnimeInfoClient animeInfoClient = AnimeInfoClient.getInstance(this);
        // Until data arrives through initView(List), both lists stay empty and so does the screen.
        animeInfoClient.getAnimeList();
    }


    /**
     * Replaces the full list with result and shows all of it. result must not be
     * animeInfosContainer itself, because the clear below would empty it before addAll copies it.
     */
    public void initView(final List<AnimeInfo> result) {
        animeInfos = result;
        if (animeInfosContainer == null) {
            animeInfosContainer = new ArrayList<>();
        }
        animeInfosContainer.clear();
        animeInfosContainer.addAll(result);
        initView();
    }

    /**
     * Builds a new adapter over the displayed subset on each call, mapping every AnimeInfo to an
     * AnimeView row.
     */
    private void initView() {
        SmartAdapter.items(animeInfosContainer)
                .map(AnimeInfo.class, AnimeView.class)
                .into(listView);
    }


    /**
     * Appends to the container without clearing it, adding each non-null entry whose name contains
     * text, ignoring case; every entry needs a non-null name, and text must be non-null.
     */
    public static void filterAnime(Collection<AnimeInfo> animeInfos, List<AnimeInfo> animeInfosContainer, String text) {
        for (AnimeInfo o : animeInfos) {
            if ((o != null) && (o.getName().toLowerCase().contains(text.toLowerCase()))) {
                animeInfosContainer.add(o);
            }
        }
    }

    private static void filterCompleteAnime(Collection<AnimeInfo> animeInfos, List<AnimeInfo> animeInfosContainer) {
        for (AnimeInfo o : animeInfos) {
            // Matches the status "Completed" in any letter case; every entry needs a non-null
            // status.
            if ((o != null) && ("Completed".equalsIgnoreCase(o.getStatus().toLowerCase()))) {
                animeInfosContainer.add(o);
            }
        }
    }

    //Ads
    @Override
    public void onAdCached(AdConfig.AdType adType) {

        // Whatever adType was reported, this tries to show a cached smartwall ad; if that throws,
        // it requests a new interstitial instead.
        try {
            main.showCachedAd(AdConfig.AdType.smartwall);
        } catch (Exception e) {
            main.startInterstitialAd(AdConfig.AdType.smartwall);
        }
    }

    @Override
    public void onAdError(String s) {

    }

    @Override
    public void onIntegrationError(String s) {

    }

    @Override
    public void noAdListener() {

    }

    @Override
    public void onAdShowing() {

    }

    @Override
    public void onAdLoadedListener() {

    }

    @Override
    public void onAdLoadingListener() {

    }

    @Override
    public void onAdClosed() {

    }

    @Override
    public void onAdClickedListener() {

    }

    @Override
    public void onAdExpandedListner() {

    }

    @Override
    public void onCloseListener() {

    }
}
