/*
 * Shows one anime's details and episode list, lets the user refresh the list, mark the anime as a
 * favourite and open downloads, and sends playback, quitting and rewarded downloads through ads.
 * onCreate takes the anime from the intent's name and permalink, else from the last anime stored
 * by CagaAnimeDatabaseHelper, else a fixed default, then binds views and asks AnimeInfoClient for
 * the episode list. loadInfoAndList fills the screen from an AnimeInfo and its episodes. Static
 * fields action, mp4, title and episodePermalink carry the user's pending choice to the ad
 * callbacks: onAdClosed plays or quits according to action, and the AdColony reward listener
 * downloads mp4.
 */
package com.dorrerio.animetv;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorrerio.animetv.data.CagaAnimeDatabaseHelper;
import com.dorrerio.animetv.rest.AnimeInfoClient;
import com.dorrerio.animetv.type.AnimeInfo;
import com.dorrerio.animetv.type.common.AnimeEpisode;
import com.dorrerio.animetv.view.EllipsizedTextView;
import com.dorrerio.animetv.view.EpisodeView;
import com.jirbo.adcolony.AdColony;
import com.jirbo.adcolony.AdColonyV4VCListener;
import com.jirbo.adcolony.AdColonyV4VCReward;
import com.welsavia.zboxe285343.AdConfig;
import com.welsavia.zboxe285343.AdListener;
import com.welsavia.zboxe285343.EulaListener;
import com.welsavia.zboxe285343.Main;
import com.squareup.picasso.Picasso;

import io.nlopez.smartadapters.SmartAdapter;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener, AdListener, EulaListener {

    /**
     * Set to this in onCreate; the rate dialog and the reward listener use it to start activities,
     * get the download service and build dialogs.
     */
    public Context context;
    public static final String app_id = "YOUR_ADCOLONY_APP_ID";
    public static final String zone_ids = "YOUR_ADCOLONY_ZONE_ID";

     /**
      * The step onAdClosed runs when an ad closes: "Play" (matched ignoring case) opens mp4 or a
      * search, "Quit" ends the process, and any other value only queues the next ad. The quit
      * handlers here set it to "Quit" just before showing a cached ad.
      */
     public static String action;
    /**
     * Assigned near the end of onCreate and read by the quit handler and optinResult; it holds the
     * "rated" and "eula_agreed" flags.
     */
    public static SharedPreferences prefs = null;
    @InjectView(R.id.episode_list_view)
    ListView listView;
    @InjectView(R.id.anime_info_image)
    ImageView animeImage;
    @InjectView(R.id.anime_info_name)
    TextView animeNameView;
    @InjectView(R.id.anime_info_genre)
    TextView animeGenreView;
    @InjectView(R.id.anime_info_desc)
    EllipsizedTextView animeDescView;
    @InjectView(R.id.anime_info_status)
    TextView animeStatusView;

    /**
     * Holds the image URL written by loadInfoAndList, so the favourite toggle can read it back and
     * save it.
     */
    @InjectView(R.id.hdn_txt)
    TextView animeHdnTextView;

    @InjectView(R.id.anime_info_download)
    TextView animedownloadTextView;

     /**
      * Created in onCreate and held statically; the dialog handlers and ad callbacks use it to
      * show and request smartwall interstitials.
      */
     public static Main main;

    /**
     * animeEpisodes keeps the list as passed in, while animeEpisodesContainer is a separate list
     * that loadInfoAndList refills and the adapter is built from.
     */
    List<AnimeEpisode> animeEpisodes;
    List<AnimeEpisode> animeEpisodesContainer;
    /**
     * Identify the shown anime. They are static, so they outlive this instance until the next
     * onCreate overwrites them.
     */
    private static String permalink;
    private static String name;
    public static String title;
    /**
     * The chosen episode's video URL, title and permalink, which onAdClosed and the reward
     * listener read; they must hold that episode before those callbacks run.
     */
    public static String mp4;
    public static String episodePermalink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;

        // AdColony is configured with this activity and the reward listener is added right after,
        // so rewards reach this instance; onDestroy removes it.
        AdColony.configure(MainActivity.this, "version:1.0.7,store:google", app_id, zone_ids);
        AdColony.addV4VCListener(listener);

        // The AdConfig settings are made before Main is built below, with this activity as both ad
        // and EULA listener, which is why onAdClosed, noAdListener and optinResult are implemented
        // here.
        AdConfig.setAppId(0);
        AdConfig.setApiKey("YOUR_AIRPUSH_API_KEY");
        AdConfig.setAdListener(this);
        AdConfig.setEulaListener(this);
        AdConfig.setCachingEnabled(true);
        AdConfig.setPlacementId(0);
        AdConfig.setEulaLanguage(AdConfig.EulaLanguage.ENGLISH);




        main = new Main(MainActivity.this);
        Bundle extras = getIntent().getExtras();
        // The fields are static, so they are cleared first, or a previous screen's anime would
        // survive when nothing below sets them.
        permalink = null;
        name = null;
        // The anime is chosen in order: intent extras, then the last stored anime, then Naruto
        // Shippuden. For example, extras holding a name but no permalink still fall through to the
        // stored record, which replaces that name as well.
        if (extras != null) {
            name = extras.getString("name");
            permalink = extras.getString("permalink");
            if (permalink == null) {
                try {
                    CagaAnimeDatabaseHelper helper = new CagaAnimeDatabaseHelper(MainActivity.this);
                    // The stored text is JSON with "name" and "permalink"; if it fails to parse or
                    // lacks either key, getString or the constructor throws and the catch uses the
                    // default.
                    JSONObject jsonObj = new JSONObject(helper.getLastAnimeInfo());
                    name = jsonObj.getString("name");
                    permalink = jsonObj.getString("permalink");

                    if (permalink == null) {
                        permalink = "naruto-shippuden";
                        name = "Naruto Shippuden";
                    }
                } catch (Exception e) {
                    permalink = "naruto-shippuden";
                    name = "Naruto Shippuden";
                }
            }
        }else{
            // Without extras, the same fallback as above runs: stored record first, then the
            // default.
            try{
                CagaAnimeDatabaseHelper helper = new CagaAnimeDatabaseHelper(MainActivity.this);
                    JSONObject jsonObj = new JSONObject(helper.getLastAnimeInfo());
                    name = jsonObj.getString("name");
                    permalink = jsonObj.getString("permalink");

                    if (permalink == null) {
                        permalink = "naruto-shippuden";
                        name = "Naruto Shippuden";
                    }}
                catch(Exception e){
                    permalink = "naruto-shippuden";
                    name = "Naruto Shippuden";
                }
        }
        // Must come after setContentView so the injected views exist, and before any bound field
        // is used below.
        ButterKnife.inject(this);



            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);


            FloatingActionButton refreshFab = (FloatingActionButton) findViewById(R.id.refresh_fab);
            refreshFab.setOnClickListener(this);
            FloatingActionButton favoriteFab = (FloatingActionButton) findViewById(R.id.favorite_fab);
            favoriteFab.setOnClickListener(this);
            animedownloadTextView.setOnClickListener(this);
            // The star starts lit when the database already holds a favourite under this
            // permalink; onClick flips the star together with the row.
            CagaAnimeDatabaseHelper helper = new CagaAnimeDatabaseHelper(MainActivity.this);
            boolean favoriteExists = helper.isAnimeInfoExist(permalink);
            if (favoriteExists)
                favoriteFab.setImageResource(android.R.drawable.btn_star_big_on);
            else
                favoriteFab.setImageResource(android.R.drawable.btn_star_big_off);


            DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.setDrawerListener(toggle);
            toggle.syncState();

            NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
            navigationView.setNavigationItemSelectedListener(this);

            // Asks for the episode list of the resolved permalink; the drawer is opened first only
            // when no permalink was resolved.
            if (permalink == null) {
                drawer.openDrawer(GravityCompat.START);

                AnimeInfoClient client = AnimeInfoClient.getInstance(MainActivity.this);
                client.getAnimeEpisodeList(permalink);
            } else {
                AnimeInfoClient client = AnimeInfoClient.getInstance(MainActivity.this);
                client.getAnimeEpisodeList(permalink);

            }


        animedownloadTextView.setText("Open Download Folder");



        // Starts the banner and a first smartwall interstitial; noAdListener and onAdClosed
        // request further interstitials later.
        main.start360BannerAd(this);

            main.startInterstitialAd(AdConfig.AdType.smartwall);



            // Saves the shown anime as the last one, so a later launch without extras reopens it.
            // A failure here only prints the stack trace.
            try{

                CagaAnimeDatabaseHelper helper1 = new CagaAnimeDatabaseHelper(this);
                helper1.addLastAnimeInfo(name,permalink);


            }catch (Exception e){
                e.printStackTrace();
            }


        // Opens the preferences file named after the package, in private mode (0).
        prefs = getSharedPreferences(getApplicationContext().getPackageName(),0);

        AnimeInfoClient.getInstance(this).getNotification();
    }

    /**
     * The status view changes only for "Completed", so any other status leaves the view's earlier
     * text. An empty image string skips Picasso and keeps the previous cover, but it is still
     * copied into the hidden view. The episodes are copied into the reused container before the
     * adapter is rebuilt.
     */
    public void loadInfoAndList(AnimeInfo animeInfo, List<AnimeEpisode> animeEpisodes) {
        animeNameView.setText(animeInfo.getName());
        // This exact text, with its leading space and asterisks, is what the favourite toggle
        // turns back into "Completed".
        if ("Completed".equals(animeInfo.getStatus()))
            animeStatusView.setText(" *Completed*");
        animeGenreView.setText(animeInfo.getGenres());
        animeDescView.setText(animeInfo.getDescription());
        if (!"".equals(animeInfo.getImage())) {
            Picasso.with(MainActivity.this)
                    .load(animeInfo.getImage()).into(animeImage);
        }

        animeHdnTextView.setText(animeInfo.getImage());

        this.animeEpisodes = animeEpisodes;
        if (animeEpisodesContainer == null)
            animeEpisodesContainer = new ArrayList<>();
        // Clearing before addAll leaves only the new episodes; an empty list gives a list view
        // with no rows.
        animeEpisodesContainer.clear();
        animeEpisodesContainer.addAll(animeEpisodes);
        initView();
    }

    /**
     * Each call builds a new SmartAdapter over the container, maps every AnimeEpisode to an
     * EpisodeView row and sets the adapter on listView.
     */
    private void initView() {
        SmartAdapter.items(animeEpisodesContainer)
                .map(AnimeEpisode.class, EpisodeView.class)
                .into(listView);
    }

    /**
     * Back never leaves this screen, because the superclass is not called: it closes an open
     * drawer and opens a closed one, so the user leaves through the drawer's quit item.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            drawer.openDrawer(GravityCompat.START);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean processed = false;

        int id = item.getItemId();
        // Refresh reloads the current permalink, or Naruto Shippuden when none is set; any other
        // item goes to the superclass, whose result is returned.
        if (id == R.id.action_refresh) {
            if (permalink == null) {
                AnimeInfoClient client = AnimeInfoClient.getInstance(MainActivity.this);
                client.getAnimeEpisodeList("naruto-shippuden");
            } else {
                AnimeInfoClient client = AnimeInfoClient.getInstance(MainActivity.this);
                client.getAnimeEpisodeList(permalink);
            }
            processed = true;
        } else {
            processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        // Items open the full list, the favourites, the system downloads list or a web page; quit
        // may show a rate dialog first. For any item that does not end the process, the drawer is
        // closed and true is returned, even for unknown ids.
        if (id == R.id.nav_all) {
            startActivity(new Intent(this, SingleListViewActivity.class));
        } else if (id == R.id.nav_fav) {
            startActivity(new Intent(this, FavSingleListViewActivity.class));
        } else if(id == R.id.nav_download){
            Intent i = new Intent();
            i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
            startActivity(i);
        }else if (id == R.id.nav_visit){

            Uri uri = Uri.parse("http://www.videoportal.example");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
        else if (id == R.id.quit){


            // "rated" defaults to true, so the dialog appears until Yes or No stores false.
            // "Remind me later" leaves it true, so the dialog appears again on the next quit.
            if (prefs.getBoolean("rated", true)) {
                new AlertDialog.Builder(this)
                        .setTitle("Rate us now!")
                        .setMessage("Did you enjoy this app? Rate us 5 star!!")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // commit writes the flag synchronously, before the store page
                                // opens.
                                prefs.edit().putBoolean("rated", false).commit();
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setData(Uri.parse("market://details?id="
                                        + getApplicationContext().getPackageName()));
                                context.startActivity(intent);
                            }
                        })
                        .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // action becomes "Quit" before the cached ad is shown, so
                                // onAdClosed ends the process when the ad closes. If showing the
                                // ad throws, the process ends here at once.
                                try {
                                    action = "Quit";
                                    main.showCachedAd(AdConfig.AdType.smartwall);

                                } catch (Exception e) {

                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(1);
                                }
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stops future prompts, then quits through the ad in the same way
                                // as "Remind me later".
                                prefs.edit().putBoolean("rated", false).commit();
                                try {
                                    action = "Quit";
                                    main.showCachedAd(AdConfig.AdType.smartwall);

                                } catch (Exception e) {

                                    android.os.Process.killProcess(android.os.Process.myPid());
                                    System.exit(1);
                                }
                            }
                        })

                        .setIcon(android.R.drawable.btn_star_big_on)
                        .show();
            }else{
                // Already rated or declined, so the quit goes straight through the cached ad.
                try {
                    action = "Quit";
                    main.showCachedAd(AdConfig.AdType.smartwall);

                } catch (Exception e) {

                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(1);
                }
            }
        }



        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }




    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.refresh_fab:
                AnimeInfoClient client = AnimeInfoClient.getInstance(view.getContext());
                client.getAnimeEpisodeList(permalink);
                break;
            case R.id.favorite_fab:
                CagaAnimeDatabaseHelper helper = new CagaAnimeDatabaseHelper(view.getContext());
                // Toggles the favourite. It saves what is currently displayed, including the
                // hidden image URL, under the permalink, or deletes that row. A status shown as
                // completed is saved in the catalogue's form, "Completed".
                boolean favoriteExists = helper.isAnimeInfoExist(permalink);
                if (!favoriteExists) {
                    AnimeInfo fav = new AnimeInfo();
                    fav.setName(animeNameView.getText().toString());
                    fav.setGenres(animeGenreView.getText().toString());
                    fav.setDescription(animeDescView.getText().toString());
                    fav.setImage(animeHdnTextView.getText().toString());
                    String status = animeStatusView.getText().toString();
                    fav.setStatus(" *Completed*".equals(status) ? "Completed" : status);
                    fav.setPermalink(permalink);
                    helper.addAnimeInfo(fav);
                    ((FloatingActionButton) view).setImageResource(android.R.drawable.btn_star_big_on);

                    // Only adding shows a Snackbar; removing just switches the star off.
                    Snackbar.make(view, name + " - Adding to Favorite . . . ", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();

                } else {
                    ((FloatingActionButton) view).setImageResource(android.R.drawable.btn_star_big_off);
                    helper.deleteAnimeInfo(permalink);
                }
                break;

            // Opens the same system downloads list as the drawer's download item.
            case R.id.anime_info_download:

                Intent i = new Intent();
                i.setAction(DownloadManager.ACTION_VIEW_DOWNLOADS);
                startActivity(i);

            default:
                break;
        }
    }




    @Override
    public void onAdCached(AdConfig.AdType adType) {
        Log.d("Airpush", "onAdCached");
    }

    @Override
    public void onIntegrationError(String s) {
        Log.d("Airpush", "onIntegrationError");
    }

    @Override
    public void onAdError(String s) {
        Log.d("Airpush", "onAdError");
    }

    /**
     * With no ad available, another smartwall interstitial is requested at once.
     */
    @Override
    public void noAdListener() {
        Log.d("Airpush", "noAdListener");
        main.startInterstitialAd(AdConfig.AdType.smartwall);
    }

    @Override
    public void onAdShowing() {
        Log.d("Airpush", "onAdShowing");

    }

    /**
     * Runs the action that was postponed until the ad closed, then queues the next interstitial.
     * A Play runs once. The Quit branch never reaches that request.
     */
    @Override
    public void onAdClosed() {
        Log.d("Airpush", "onAdClosed");
        if ("Play".equalsIgnoreCase(action)) {
            action = null;
            // A null or blank mp4 falls back to a web search for the title. A set mp4 is handed to
            // whatever app opens video/mp4.
            if (mp4!=null && !("".equals(mp4.trim()))) {
                Uri contentUri = Uri.parse(mp4);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(contentUri, "video/mp4");
                startActivity(intent);
            } else {

                // The encoder turns spaces into "+". For example, "One Piece" is sent as
                // "One+Piece".
                Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(title) + "+Anime Cross Net");

                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            }

        } else if ("Quit".equals(action)) {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
        }

        main.startInterstitialAd(AdConfig.AdType.smartwall);

    }

    @Override
    public void onAdLoadingListener() {
        Log.d("Airpush", "onAdLoadingListener");
    }

    @Override
    public void onAdLoadedListener() {
        Log.d("Airpush", "onAdLoadedListener");
    }

    @Override
    public void onCloseListener() {
        Log.d("Airpush", "onCloseListener");
    }

    @Override
    public void onAdExpandedListner() {
        Log.d("Airpush", "onAdExpandedListner");
    }

    @Override
    public void onAdClickedListener() {
        Log.d("Airpush", "onAdClickedListener");
    }

    /**
     * Only agreement is stored, so a refusal leaves an earlier true in place.
     */
    @Override
    public void optinResult(boolean b) {
        if(b){
            prefs.edit().putBoolean("eula_agreed",true).commit();
        }
    }

    @Override
    public void showingEula() {
        Toast.makeText(this,"If you agree to this EULA, you will enable multiple download feature.",Toast.LENGTH_LONG).show();
    }

    @Override
    public void onPause() {
        // Pauses AdColony.
        super.onPause();
        AdColony.pause();
    }

    @Override
    public void onResume() {
        // Resumes AdColony.
        super.onResume();
        AdColony.resume( this );
    }

    /**
     * A destroyed screen takes no more rewards; a new one, after a rotation say, adds its own
     * listener in onCreate.
     */
    @Override
    protected void onDestroy() {
        AdColony.removeV4VCListener(listener);
        super.onDestroy();
    }

    /**
     * Downloads mp4 only after a successful rewarded video. mp4, title and episodePermalink must
     * already hold the chosen episode.
     */
    AdColonyV4VCListener listener = new AdColonyV4VCListener() {
        @Override
        public void onAdColonyV4VCReward(final AdColonyV4VCReward reward) {
            if (reward.success()) {
                // The request is built before the checks, so the overwrite dialog's Yes handler
                // can reuse it.
                final DownloadManager.Request req = new DownloadManager.Request(Uri.parse(mp4));
                // Shares EpisodeView's static DownloadManager and creates it here if EpisodeView
                // has not yet done so.
                if (EpisodeView.downloadManager == null)
                    EpisodeView.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                // The folder is EpisodeView.DIR_CONTEXT under external storage, and mkdir creates
                // only that last level.
                File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + EpisodeView.DIR_CONTEXT);
                if(! dir.exists()){
                    dir.mkdir();
                }
                // The name comes from the episode permalink, as in EpisodeView's own downloads.
                final File file = new File(dir, episodePermalink + ".mp4");

                // If the file already exists, the user is asked before it is overwritten; No
                // enqueues nothing.
                if (file.exists()) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                // Yes sets Wi-Fi or mobile networks with roaming disallowed, while
                                // a new download below allows roaming.
                                case DialogInterface.BUTTON_POSITIVE:
                                    //Yes button clicked
                                    req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(false).setTitle(title)
                                            .setDestinationUri(Uri.fromFile(file));

                                    EpisodeView.downloadManager.enqueue(req);
                                    // The message uses the title, while the file is named by the
                                    // permalink: a title "Episode 5" with permalink "ep-5" shows
                                    // "Episode 5.mp4 - Downloading . . ." but writes ep-5.mp4.
                                    Snackbar.make(listView, title + ".mp4 - Downloading . . .", Snackbar.LENGTH_LONG)
                                            .setAction("Action", null).show();
                                    break;

                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    break;
                            }
                        }
                    };

                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("File already exist. Do you want to overwrite the existing file?").setPositiveButton("Yes", dialogClickListener)
                            .setNegativeButton("No", dialogClickListener).show();
                } else {
                    // New file: the download may use Wi-Fi or mobile networks, roaming is allowed,
                    // and it is saved straight to the target file.
                    req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE).setAllowedOverRoaming(true).setTitle(title)
                            .setDestinationUri(Uri.fromFile(file));
                    EpisodeView.downloadManager.enqueue(req);
                    Snackbar.make(listView, title + ".mp4 - Downloading . . .", Snackbar.LENGTH_LONG)
                            .setAction("Action", null).show();
                }
            }

        }
    };
}
