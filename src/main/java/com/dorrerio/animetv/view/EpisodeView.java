/*
 * A list row for one AnimeEpisode with three click targets: the download icon, the play icon and
 * the row itself. bind sets the title text and icon state, then attaches fresh listeners that
 * capture the item. Downloads go through the system DownloadManager into a folder under external
 * storage. The id of the last enqueued download is kept in prefs under downloadReference, so a
 * later tap can check its status. Click handlers share state with MainActivity through its static
 * fields. prefs is read without a null check, so it must be set before any download or play click.
 */
package com.dorrerio.animetv.view;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dorrerio.animetv.R;
import com.dorrerio.animetv.type.common.AnimeEpisode;
import com.dorrerio.animetv.util.Interactions;
import com.jirbo.adcolony.AdColonyAd;
import com.jirbo.adcolony.AdColonyAdListener;
import com.jirbo.adcolony.AdColonyV4VCAd;
import com.welsavia.zboxe285343.AdConfig;

import io.nlopez.smartadapters.views.BindableFrameLayout;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;

import static com.dorrerio.animetv.MainActivity.action;
import static com.dorrerio.animetv.MainActivity.episodePermalink;
import static com.dorrerio.animetv.MainActivity.main;
import static com.dorrerio.animetv.MainActivity.mp4;
import static com.dorrerio.animetv.MainActivity.prefs;
import static com.dorrerio.animetv.MainActivity.title;
import static com.dorrerio.animetv.MainActivity.zone_ids;

public class EpisodeView extends BindableFrameLayout<AnimeEpisode> {

    @InjectView(R.id.anime_episode_title)
    TextView animeTitleView;
    @InjectView(R.id.anime_episode_mini)
    TextView animeTitleMiniView;
    @InjectView(R.id.download_anime)
    ImageView downloadImageView;
    @InjectView(R.id.play_anime)
    ImageView playImageView;

    /**
     * Name of the folder under the external storage root where episodes are saved.
     */
    public static final String DIR_CONTEXT = "CAGAnime";

    /**
     * Shared by all rows and fetched from the system service on first use, which is why each query
     * or enqueue is preceded by a null check.
     */
    public static DownloadManager downloadManager;

    public EpisodeView(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the four ids that EpisodeView$$ViewInjector requires.
        return R.layout.view_episode;
    }

    /**
     * Resolves both paths canonically, which removes .. and links, then checks that target lies
     * under dir. The separator is appended so that a sibling such as CAGAnimeX does not match.
     * Example: dir /s/CAGAnime and permalink ../x give /s/CAGAnime/../x.mp4, which resolves to
     * /s/x.mp4; that does not start with /s/CAGAnime/, so the result is false. An IOException
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File target) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return target.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void onViewInflated() {
        ButterKnife.inject(this);

        // List-child params: full width, with height wrapped to the content.
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void bind(final AnimeEpisode item) {

        animeTitleView.setText(item.getTitle());
        animeTitleMiniView.setText(item.getTitle());
        // Only an exactly empty link hides the download button; a null link leaves it visible. Any
        // other link restores what a recycled row changed.
        if ("".equals(item.getMp4())) {
            // INVISIBLE rather than GONE keeps the icon's space, so the row's layout does not
            // shift.
            downloadImageView.setVisibility(INVISIBLE);
            // With no link, the play icon shows a search glyph, which matches the search fallback
            // in the click handlers.
            playImageView.setImageResource(android.R.drawable.ic_menu_search);
        } else {
            downloadImageView.setVisibility(VISIBLE);
            playImageView.setImageResource(android.R.drawable.ic_media_play);
        }
        // A new listener is set on each bind. With no link it opens a search. Otherwise it checks
        // the last recorded download, then enqueues a new one, asking first if the target file
        // already exists.
        downloadImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View v) {
                // This listener only shows a toast when the rewarded ad starts; its finish
                // callback does nothing.
                final AdColonyAdListener adListener = new AdColonyAdListener() {
                    @Override
                    public void onAdColonyAdStarted(AdColonyAd ad) {
                        Toast.makeText(getContext(), "Finish this video to download - " + item.getTitle(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onAdColonyAdAttemptFinished(AdColonyAd ad) {
                    }
                };

                // Stricter than the check in bind: null and whitespace-only links also count as
                // missing here and open a web search for the title.
                if (item.getMp4() == null || "".equals(item.getMp4().trim())) {
                    // Only the title is URL-encoded; the fixed suffix is appended as it is before
                    // parsing.
                    final Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(item.getTitle()) + "+Anime Cross Net");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                    return;
                }

                // Stays true unless an earlier download that is still active blocks this one. A
                // stored id of 0 means no download has been recorded.
                boolean downloadProcessingEnded = true;
                if(prefs.getLong("downloadReference", 0) != 0) {
                    DownloadManager.Query myDownloadQuery = new DownloadManager.Query();
                    myDownloadQuery.setFilterById(prefs.getLong("downloadReference", 0));
                    if(downloadManager == null) downloadManager = (DownloadManager)getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                    Cursor cursor = downloadManager.query(myDownloadQuery);
                    // If the system no longer knows the stored id, the cursor is empty and the new
                    // download goes ahead.
                    if(cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                        int status = cursor.getInt(columnIndex);
                        // a previous download is still pending or running
                        if (!prefs.getBoolean("eula_agreed", false) && status != DownloadManager.STATUS_FAILED && status != DownloadManager.STATUS_SUCCESSFUL) {
                            Snackbar.make(v, "Only one Download at a time.", Snackbar.LENGTH_LONG)
                                    .setAction("Action", null).show();
                            // Shows the rewarded ad and records this episode with action Download
                            // in MainActivity's static fields. Nothing is enqueued on this path.
                            AdColonyV4VCAd ad = new AdColonyV4VCAd(zone_ids).withConfirmationDialog().withListener(adListener);
                            ad.show();
                            title = item.getTitle();
                            mp4 = item.getMp4();
                            episodePermalink = item.getPermalink();
                            action = "Download";

                            downloadProcessingEnded = false;
                        }
                    }
                    // Closed whether or not a row was found.
                    cursor.close();
                }

                // With no stored id the flag is still true, so this enqueues unless the check
                // above cleared the flag.
                if (prefs.getLong("downloadReference", 0) == 0 || downloadProcessingEnded) {
                    // The request is built once here and used by whichever branch below enqueues
                    // it.
                    final DownloadManager.Request req = new DownloadManager.Request(Uri.parse(item.getMp4()));

                    if(downloadManager == null) downloadManager = (DownloadManager)getContext().getSystemService(Context.DOWNLOAD_SERVICE);

                    // The path is the absolute external storage path plus DIR_CONTEXT. mkdir
                    // creates only that one level, and its result is not checked.
                    File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + DIR_CONTEXT);
                    if (!dir.exists()) {
                        dir.mkdir();
                    }

                    // The file name is the permalink plus .mp4. A permalink with path parts that
                    // leaves dir is rejected by the next check, which returns without any message.
                    final File file = new File(dir, item.getPermalink() + ".mp4");
                    if (!isInsideDir(dir, file)) {
                        return;
                    }

                    // The file already exists: ask before overwriting, and enqueue only if the
                    // user taps Yes.
                    if(file.exists()) {
                        DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only the positive button acts; No falls through and does
                                // nothing.
                                switch (which){
                                    case DialogInterface.BUTTON_POSITIVE:
                                        try {
                                            // If showCachedAd throws, startInterstitialAd is
                                            // tried, and if that also throws the outer catch logs
                                            // it. title, mp4 and action are stored only when
                                            // showCachedAd returns. In every case the download
                                            // below is still enqueued.
                                            if (main != null) {
                                                try {
                                                    main.showCachedAd(AdConfig.AdType.smartwall);
                                                    title = item.getTitle();
                                                    mp4 = item.getMp4();
                                                    action = "Download";
                                                } catch (final Exception e) {
                                                    main.startInterstitialAd(AdConfig.AdType.smartwall);
                                                }
                                            } else {
                                                Log.d("MainActivity", "MainActivity.main is null");
                                            }
                                        } catch (final Exception e) {
                                            Log.d("Exception e", "Exception occured in ads");
                                        }
                                        // This overwrite path disallows roaming; the new-file path
                                        // below allows it.
                                        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                                .setAllowedOverRoaming(false).setTitle(item.getTitle())
                                                .setDestinationUri(Uri.fromFile(file));
                                        // enqueue returns the new download id. It replaces
                                        // downloadReference, so the next tap checks this download,
                                        // and commit writes it synchronously.
                                        prefs.edit().putLong("downloadReference", downloadManager.enqueue(req)).commit();
                                        Snackbar.make(v, item.getTitle() + ".mp4 - Downloading . . .", Snackbar.LENGTH_LONG)
                                                .setAction("Action", null).show();
                                        break;
                                }
                            }
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                        builder.setMessage("File already exist. Do you want to overwrite the existing file?").setPositiveButton("Yes", dialogClickListener)
                                .setNegativeButton("No", dialogClickListener).show();
                    } else {
                        // No existing file: enqueue first, then try the ad, so an ad failure
                        // cannot stop the download.
                        req.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                                .setAllowedOverRoaming(true).setTitle(item.getTitle())
                                .setDestinationUri(Uri.fromFile(file));
                        prefs.edit().putLong("downloadReference", downloadManager.enqueue(req)).commit();
                        try {
                            if (main != null) {
                                try {
                                    main.showCachedAd(AdConfig.AdType.smartwall);
                                    title = item.getTitle();
                                    mp4 = item.getMp4();
                                    action = "Download";
                                } catch (final Exception e) {
                                    main.startInterstitialAd(AdConfig.AdType.smartwall);
                                }
                            } else {
                                Log.d("MainActivity", "MainActivity.main is null");
                            }
                        } catch (final Exception e) {
                            Log.d("Exception e", "Exception occured in ads");
                        }
                        Snackbar.make(v, item.getTitle() + ".mp4 - Downloading . . .", Snackbar.LENGTH_LONG)
                                .setAction("Action", null).show();
                    }
                }
            }
        });
        // Tries an ad first. If showCachedAd returns normally, the episode and action Play go into
        // MainActivity's static fields and nothing opens here. Otherwise it searches or plays
        // directly.
        playImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set only when showCachedAd returns without throwing. The interstitial fallback
                // leaves it false, so playback still opens.
                boolean isShowned = false;
                try {
                    if (main != null) {
                        try {
                            main.showCachedAd(AdConfig.AdType.smartwall);
                            isShowned = true;
                        } catch (final Exception e) {
                            main.startInterstitialAd(AdConfig.AdType.smartwall);
                        }
                    } else {
                        Log.d("MainActivity", "MainActivity.main is null");
                    }
                } catch (final Exception e) {
                    Log.d("Exception e", "Exception occured in ads");
                }
                // Reported on every click, whichever branch follows.
                notifyItemAction(Interactions.USER_CLICKED);
                if (!isShowned) {
                    if (item.getMp4() == null || "".equals(item.getMp4().trim())) {
                        final Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(item.getTitle()) + "+Anime Cross Net");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        getContext().startActivity(intent);
                        return;
                    }

                    // rated defaults to true, so the prompt appears until Yes or No stores false;
                    // Remind me later leaves it true.
                    if (prefs.getBoolean("rated", true)) {
                        new AlertDialog.Builder(getContext())
                                .setTitle("Rate us now!")
                                .setMessage("Did you enjoy this app? Rate us 5 star!!")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        prefs.edit().putBoolean("rated", false).commit();
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        // Builds a market: URI from this app's package name to
                                        // open its store page.
                                        intent.setData(Uri.parse("market://details?id=" + getContext().getApplicationContext().getPackageName()));
                                        getContext().startActivity(intent);
                                    }
                                })
                                .setNeutralButton("Remind me later", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        prefs.edit().putBoolean("rated", false).commit();
                                    }
                                })
                                .setIcon(android.R.drawable.btn_star_big_on)
                                .show();
                    }

                    // show() does not wait for an answer, so the video intent starts right after
                    // the rating dialog is shown.
                    Uri contentUri = Uri.parse(item.getMp4());
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The video/mp4 type lets the system choose a video player for the link.
                    intent.setDataAndType(contentUri, "video/mp4");
                    getContext().startActivity(intent);
                } else {
                    // An ad was shown, so the episode is stored with action Play instead of being
                    // opened now.
                    title = item.getTitle();
                    mp4 = item.getMp4();
                    action = "Play";
                }
            }
        });
        // Row click: the same ad attempt as the play icon, but it always goes on to the search or
        // the video whether or not the ad showed, and it never shows the rating prompt.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (main != null) {
                        try {
                            main.showCachedAd(AdConfig.AdType.smartwall);
                        } catch (final Exception e) {
                            main.startInterstitialAd(AdConfig.AdType.smartwall);
                        }
                    } else {
                        Log.d("MainActivity", "MainActivity.main is null");
                    }
                } catch (final Exception e) {
                    Log.d("Exception e", "Exception occured in ads");
                }
                notifyItemAction(Interactions.USER_CLICKED);
                // Null, empty and whitespace-only links open a web search for the title instead of
                // playback.
                if (item.getMp4() == null || "".equals(item.getMp4().trim())) {
                    final Uri uri = Uri.parse("http://www.google.com/#q=" + URLEncoder.encode(item.getTitle()) + "+Anime Cross Net");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    getContext().startActivity(intent);
                    return;
                }
                Uri contentUri = Uri.parse(item.getMp4());
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(contentUri, "video/mp4");
                getContext().startActivity(intent);
            }
        });
    }
}
