package com.dorrerio.animetv;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import catalog.CatalogServer;
import com.dorrerio.animetv.view.EpisodeView;
import com.jirbo.adcolony.AdColony;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the catalogue stand-in for each test and idles the main looper until the app's answers arrive. */
public abstract class AppTestBase {

    /**
     * This is null between tests. serve and stopServer keep at most one server running.
     */
    protected CatalogServer server;

    @Before
    public void startServer() throws Exception {
        // Every test starts from the default data, and serveChanged can swap it later.
        serve(CatalogServer.DEFAULT_DATA);
        // Picasso keeps one instance, memory cache included, for the whole sandbox.
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, null);
        // So does the Snackbar queue: a Snackbar left showing by an earlier test would hold back this test's.
        Field snackbars = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("sSnackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
        // A new process has no DownloadManager yet, nor AdColony listeners.
        EpisodeView.downloadManager = null;
        Field listeners = AdColony.class.getDeclaredField("v4vcListeners");
        listeners.setAccessible(true);
        ((List<?>) listeners.get(null)).clear();
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
        server = null;
    }

    protected void serve(File data) throws Exception {
        // The old server is stopped first, so only one server runs at a time.
        stopServer();
        server = CatalogServer.start(data);
    }

    /** A copy of the stand-in's data with one text replaced, served from now on. */
    protected void serveChanged(String from, String to) throws Exception {
        String json = new String(Files.readAllBytes(CatalogServer.DEFAULT_DATA.toPath()), StandardCharsets.UTF_8);
        // The file goes under target, which must already exist in the working directory, or
        // createTempFile throws.
        File data = Files.createTempFile(Paths.get("target"), "catalog", ".json").toFile();
        // replace changes every occurrence of from. If from is absent, the unchanged data is
        // served without any error.
        Files.write(data.toPath(), json.replace(from, to).getBytes(StandardCharsets.UTF_8));
        serve(data);
    }

    public static void idleUntil(BooleanSupplier condition) {
        // Twenty seconds of wall clock is the limit. Each round runs looper tasks due in the next
        // 50 ms of shadow time, so delayed posts come due without real waiting. A condition that
        // is already true returns before any task runs.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    public static void idleFor(int millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** DrawerLayout moves only in computeScroll, which nothing calls when nothing is drawn. */
    public static void settle(DrawerLayout drawer) {
        // 60 steps of 16 ms give about 960 ms of looper time, one computeScroll per frame.
        for (int i = 0; i < 60; i++) {
            drawer.computeScroll();
            idleFor(16);
        }
    }

    public static AlertDialog latestDialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a dialog button and lets its handler run. */
    public static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // 10 ms of looper time lets the tasks posted by the click run.
        idleFor(10);
    }

    public static boolean shows(View view, String text) {
        // The whole text must match exactly, not a substring. Visibility is not checked, so a
        // hidden TextView also counts.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    public static int rows(ListView list) {
        // This is 0 before any adapter is set, so it can be polled from the first moment.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount();
    }
}
