/*
 * Starts the app under Robolectric the way the launcher does. begin resets the app's statics,
 * saves the config address in preferences, launches the launcher activity and polls until it
 * finishes. main then takes the intent that startup sent, registers the player service for the
 * bind intent, and creates MainActivity. tap and pickMenu act on the list views as a user would,
 * and each idles the main looper so queued work runs.
 */
package com.obderen.fullscreencht;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;

import app.media.OnlineUpdateTask;
import player.bridge.DefaultPlayerFactory;
import standin.ConfigServer;
import standin.YouTubePlayerService;

/**
 * Starts the app as the launcher does: the config address points at the config stand-in, and the
 * YouTube player stand-in answers the player service's intent.
 */
public final class AppRunner {
    /**
     * This page is read relative to the working directory of the test run.
     */
    public static final Path CONFIG = Paths.get("stubs/config.html");
    /** An address where nothing answers. */
    public static final String UNREACHABLE = "http://127.0.0.1:1/config.html";
    /**
     * This is set by main; tests read it to see what the activity sent to the player.
     */
    public static YouTubePlayerService player;

    /** Serves page from the config stand-in; returns its address. */
    public static String serve(Path page) throws IOException {
        // The server is left running; only its address is returned.
        return new ConfigServer(page).url();
    }

    /** Launches BeginActivity and runs it until it has opened the next screen and finished. */
    public static BeginActivity begin(String configUrl) throws Exception {
        // the app's statics outlive one test in Robolectric's class loader
        OnlineUpdateTask.onlineVersion = "0";
        // Everything is set to no update, no ad and no recommendation, so each test starts from
        // the same config state.
        OnlineUpdateTask.updateAvailable = false;
        OnlineUpdateTask.showAd = OnlineUpdateTask.banner = OnlineUpdateTask.recPkgOnline = "";
        OnlineUpdateTask.adFlag = "no";
        OnlineUpdateTask.cloudUpdateDb = OnlineUpdateTask.cloudInsertDb = 0;
        MainActivity.playlistSequence = 0;
        // playedStates and lastIndex are not reset here.
        MainActivity.currentIndex = -1;

        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the setting is saved before the launcher activity reads
        // it.
        app.getSharedPreferences("MusicDB", Context.MODE_PRIVATE).edit().putString("onlineUrl", configUrl).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the manifest's launch intent, and the cast below requires it to be
        // BeginActivity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        BeginActivity begin = (BeginActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        // Startup work may run on other threads, so the loop sleeps 20 ms and then drains the main
        // looper, failing after 30 seconds.
        long deadline = System.currentTimeMillis() + 30000;
        while (!begin.isFinishing()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("startup did not finish");
            }
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return begin;
    }

    /** Runs the startup, then opens the screen it started, with the player stand-in connected. */
    public static MainActivity main(String configUrl) throws Exception {
        // The intent BeginActivity sent is reused, so MainActivity receives the same extras as in
        // the app.
        Intent next = shadowOf(begin(configUrl)).getNextStartedActivity();
        player = new YouTubePlayerService();
        // The service must be registered before MainActivity is created, because onCreate binds it
        // at once.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(DefaultPlayerFactory.SERVICE_ACTION).setPackage(DefaultPlayerFactory.SERVICE_PACKAGE),
                new ComponentName(DefaultPlayerFactory.SERVICE_PACKAGE, "PlayerService"), player);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling lets the queued service connection run, so onReady has been called before the
        // test gets the activity.
        idle();
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps row position of list, as a finger would. */
    public static void tap(ListView list, int position) {
        // The row view is built directly from the adapter, so the tap works even when the list has
        // not been laid out.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        idle();
    }

    /** Picks the drawer menu's row named name. */
    public static void pickMenu(MainActivity main, String name) {
        ListView menu = main.findViewById(R.id.menuList);
        for (int i = 0; i < menu.getCount(); i++) {
            // Rows are matched by their adapter item, which for the menu is the shown name; the
            // first match is tapped.
            if (menu.getItemAtPosition(i).equals(name)) {
                tap(menu, i);
                return;
            }
        }
        throw new AssertionError("no menu row " + name);
    }
}
