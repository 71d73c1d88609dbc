/*
 * Fetches anime catalog data from a JSON web service and hands the parsed results to the activity
 * that created the client. A caller first gets a configured client from getInstance and then calls
 * one of the loaders. Each request runs asynchronously, and its anonymous handler either parses
 * the reply into AnimeInfo and AnimeEpisode objects or shows a Snackbar on failure. The two list
 * loaders share this instance's progress dialog: each shows it before the request and dismisses it
 * in onFinish. Each handler casts the stored context to a specific activity type, so a loader must
 * be called on a client built with the matching activity.
 */
package com.dorrerio.animetv.rest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.Snackbar;
import android.util.Log;

import com.dorrerio.animetv.MainActivity;
import com.dorrerio.animetv.R;
import com.dorrerio.animetv.SingleListViewActivity;
import com.dorrerio.animetv.constant.Constant;
import com.dorrerio.animetv.type.AnimeInfo;
import com.dorrerio.animetv.type.common.AnimeEpisode;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AnimeInfoClient {

    /**
     * Hosts the dialogs and Snackbars and receives the results. It must be a
     * SingleListViewActivity for getAnimeList and a MainActivity for getAnimeEpisodeList, because
     * each handler casts to that type.
     */
    private Context context;
    /**
     * Carries the fixed headers set in getInstance, so every get issued through this instance
     * sends them.
     */
    private AsyncHttpClient client;
    /**
     * Made once per client and shared by both list loaders; getNotification never uses it.
     */
    private ProgressDialog progress;

    /**
     * Private so that instances come only from getInstance, which fills in all three fields.
     */
    private AnimeInfoClient() {

    }

    /**
     * Builds a new client on every call rather than returning a shared one, so each caller gets
     * its own HTTP client and progress dialog bound to the given context.
     */
    public static AnimeInfoClient getInstance(Context context) {
        AnimeInfoClient animeInfoClient = new AnimeInfoClient();
        animeInfoClient.context = context;
        animeInfoClient.client = new AsyncHttpClient();
        // Headers are attached once here and then go out with every later request from this
        // client.
        animeInfoClient.client.addHeader("session_token", "012345678");
        animeInfoClient.client.addHeader("request_reference_id", "12345678-1234-1234-1234-123456789012");
        animeInfoClient.client.addHeader("request_datetime", "03-14-2016 00:00:00");

        animeInfoClient.progress = new ProgressDialog(context);
        animeInfoClient.progress.setTitle("Loading");
        animeInfoClient.progress.setMessage("Wait while loading...");

        return animeInfoClient;
    }

    /**
     * Loads the full catalog and passes it to SingleListViewActivity.initView. The call returns at
     * once, and the result arrives later through the handler.
     */
    public void getAnimeList() {
        // Shown before the request is queued. onFinish dismisses it however the request ends.
        progress.show();
        client.get("http://www.catalog-host.example:8080/anime-info/list", new JsonHttpResponseHandler() {
            // Each call creates a new handler and therefore a fresh list, so repeated loads never
            // mix entries.
            private List<AnimeInfo> animeInfoReturn = new ArrayList<AnimeInfo>();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Expects a top-level animeInfos array. A missing key, or any missing field in
                    // an entry, throws JSONException and sends the reply down the failure path.
                    JSONArray animeInfos = response.getJSONArray("animeInfos");
                    // An empty array yields an empty list, which is still passed to initView.
                    for (int i = 0; i < animeInfos.length(); i++) {
                        JSONObject jsonObject = animeInfos.getJSONObject(i);
                        AnimeInfo animeInfo = new AnimeInfo();
                        animeInfo.setName(jsonObject.getString("name"));
                        animeInfo.setGenres(jsonObject.getString("genres"));
                        animeInfo.setImage(jsonObject.getString("image"));
                        animeInfo.setDescription(jsonObject.getString("description"));
                        animeInfo.setPermalink(jsonObject.getString("permalink"));
                        animeInfo.setStatus(jsonObject.getString("status"));
                        animeInfoReturn.add(animeInfo);
                    }
                } catch (JSONException e) {
                    Log.d("DEBUG", "Error occured of Client request");
                    // Routes a malformed reply to the JSONObject failure overload, so it shows the
                    // same Snackbar as a network error. The return skips initView, so a partly
                    // filled list is never displayed.
                    onFailure(statusCode, headers, e, response);
                    return;
                }
                // Reached only after every entry has parsed. The cast throws ClassCastException if
                // the client was built with any other kind of context.
                SingleListViewActivity singleListViewActivity = (SingleListViewActivity) context;
                singleListViewActivity.initView(animeInfoReturn);
            }

            // The three overloads cover the error payload shapes the library can report: a JSON
            // object, a JSON array or a raw string. All of them show the same message over the
            // list view.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                Snackbar.make(((SingleListViewActivity)context).findViewById(R.id.list_view),
                        "Failed to connect to server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                Snackbar.make(((SingleListViewActivity)context).findViewById(R.id.list_view),
                        "Failed to connect to server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Snackbar.make(((SingleListViewActivity)context).findViewById(R.id.list_view),
                        "Failed to connect to server. Please try again.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            // The library calls this after either success or failure, so the dialog is dismissed
            // on both paths.
            @Override
            public void onFinish() {
                progress.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Loads one title's details and its episodes by permalink, passes both to
     * MainActivity.loadInfoAndList and then starts the banner ad.
     */
    public void getAnimeEpisodeList(String permalink) {
        progress.show();
        // The permalink is URL-encoded before it is appended as the last path segment; for
        // example, "my show" becomes "my+show".
        client.get("http://www.catalog-host.example:8080/anime-episode/list/" + URLEncoder.encode(permalink), new JsonHttpResponseHandler() {
            // Both holders are created fresh per call, because each call makes a new handler.
            private List<AnimeEpisode> animeEpisodeReturn = new ArrayList<AnimeEpisode>();
            private AnimeInfo animeInfoReturn = new AnimeInfo();

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    // Expects a top-level animeInfo object and an animeEpisodes array. Any missing
                    // key or field throws JSONException.
                    JSONObject animeInfo = response.getJSONObject("animeInfo");
                    animeInfoReturn.setName(animeInfo.getString("name"));
                    animeInfoReturn.setGenres(animeInfo.getString("genres"));
                    animeInfoReturn.setImage(animeInfo.getString("image"));
                    animeInfoReturn.setDescription(animeInfo.getString("description"));
                    animeInfoReturn.setPermalink(animeInfo.getString("permalink"));
                    animeInfoReturn.setStatus(animeInfo.getString("status"));
                    JSONArray animeEpisodes = response.getJSONArray("animeEpisodes");
                    for (int i = 0; i < animeEpisodes.length(); i++) {
                        JSONObject jsonObject = animeEpisodes.getJSONObject(i);
                        AnimeEpisode animeEpisode = new AnimeEpisode();
                        animeEpisode.setPermalink(jsonObject.getString("permalink"));
                        animeEpisode.setTitle(jsonObject.getString("title"));
                        animeEpisode.setMp4(jsonObject.getString("mp4"));
                        animeEpisodeReturn.add(animeEpisode);
                    }
                    // Reached only when the info and every episode have parsed.
                    MainActivity mainActivity = (MainActivity) context;
                    mainActivity.loadInfoAndList(animeInfoReturn, animeEpisodeReturn);
                    // Starts the ad after the views are loaded, through the static
                    // MainActivity.main reference rather than the cast context.
                    MainActivity.main.start360BannerAd(mainActivity);
                } catch (JSONException e) {
                    Log.d("DEBUG", "Error occured of Client request");
                    // No return is needed here, because the hand-off to MainActivity sits inside
                    // the try and the exception has already skipped it.
                    onFailure(statusCode, headers, e, response);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Shown over the main linear layout, and it tells the user to retry with the
                // refresh button.
                Snackbar.make(((MainActivity)context).findViewById(R.id.main_linear_layout),
                        "Failed to connect to server. Please try again. Click refresh button.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                Snackbar.make(((MainActivity)context).findViewById(R.id.main_linear_layout),
                        "Failed to connect to server. Please try again. Click refresh button.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Snackbar.make(((MainActivity)context).findViewById(R.id.main_linear_layout),
                        "Failed to connect to server. Please try again. Click refresh button.", Snackbar.LENGTH_LONG)
                        .setAction("Action", null).show();
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onFinish() {
                // Runs after success or failure alike, so the shared dialog is always dismissed.
                progress.dismiss();
                super.onFinish();
            }
        });
    }

    /**
     * Asks the server for a notification and, when it reports a version other than
     * Constant.APP_VERSION, offers to open the store listing. No progress dialog is shown, and
     * network failures fall to the library's default handlers without any message to the user.
     */
    public void getNotification() {


        client.get("http://www.catalog-host.example:8080/anime/notification", new JsonHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    String version = response.getString("version");
                    String title = response.getString("title");
                    String description = response.getString("description");
                    // Declared final so the positive-button listener can read it.
                    final String appId = response.getString("appId");
                    // Offer a store update when the server reports a different version
                    if(!Constant.APP_VERSION.equals(version)) {

                        // Any difference counts, so a server version older than
                        // Constant.APP_VERSION also triggers the dialog.
                        new AlertDialog.Builder(context)
                                .setTitle(title)
                                .setMessage(description)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Intent.ACTION_VIEW);
                                        intent.setData(Uri.parse("market://details?id="+appId));
                                        context.startActivity(intent);
                                    }
                                })
                                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                                    // Declining only closes the dialog.
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setIcon(android.R.drawable.ic_dialog_alert)
                                .show();
                    }
                } catch (JSONException e) {
                    // A malformed notification is only printed, and no dialog appears.
                    e.printStackTrace();
                }

            }
        });
    }

}
