/*
 * Robolectric tests of MainActivity's main screen, each starting from a new MainActivity that
 * AppRunner builds against the CONFIG page, so the update offer, the recommendation and the ad
 * settings all come from that page. A test drives the menu, the song list, the search and the
 * dialog buttons. It then checks the list view, static fields of MainActivity, what
 * AppRunner.player was asked to load, toasts, and the intents main starts. viewed() and
 * waitSeconds() advance the main looper, which is how delayed dialogs and store links become
 * visible. Each viewed() call takes one started intent off main's queue.
 */
package com.obderen.fullscreencht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowPackageManager;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import app.media.MediaListAdapter;
import standin.InterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;
    private ListView songs;

    @Before
    public void start() throws Exception {
        main = AppRunner.main(AppRunner.serve(AppRunner.CONFIG));
        songs = main.findViewById(R.id.songList);
    }

    /**
     * Runs pending main-looper work, then takes the oldest intent main started and not yet taken.
     * The test fails if nothing was started or the intent is not a VIEW intent, so each call
     * matches exactly one button that opens an address.
     */
    private String viewed() {
        AppRunner.idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Moves the main looper's clock forward and runs every post that falls due in that span; a
     * six-second call is what lets a dialog shown after a delay appear.
     */
    private static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void newerVersionOffersTheUpdateAndOkOpensItsAddress() {
        // Right after start the update dialog is the latest one, because the CONFIG page names a
        // newer version (StartupTest reads it as "2" with updateAvailable true).
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.update_title), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // OK opens the same update address that StartupTest expects in OnlineUpdateTask.updateUrl.
        assertEquals("market://details?id=com.obderen.fullscreencht", viewed());
    }

    @Test
    public void recommendationShowsAfterItsDelayOnlyWhileItsPackageIsMissing() throws Exception {
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        waitSeconds(6);
        // After six seconds a second dialog is on top; assertNotSame proves it is a new dialog and
        // not the update dialog still showing.
        AlertDialog recommend = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(update, recommend);
        assertEquals("Karaoke Lyrics", ((TextView) recommend.findViewById(R.id.textRecommend)).getText().toString());
        recommend.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("market://details?id=com.example.lyrics", viewed());

        // The recommended package is installed and a new MainActivity is started. The latest
        // dialog must then stay the same across the same six seconds, so the recommendation
        // appears only while that package is absent.
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo lyrics = new PackageInfo();
        lyrics.packageName = "com.example.lyrics";
        packages.installPackage(lyrics);
        AppRunner.main(AppRunner.serve(AppRunner.CONFIG));
        // before is whatever dialog the new start put up; only its identity is compared.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        waitSeconds(6);
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void genreListsItsSongsAndATapPlaysOne() {
        AppRunner.pickMenu(main, "Rock");
        // The Rock genre lists 4 songs. Tapping row 1 loads its video, sets the title, and shows
        // the player layout in place of the list.
        assertEquals(4, songs.getCount());
        AppRunner.tap(songs, 1);
        // 3003 is the value the genre tap leaves in MainActivity.sourceType; the adapter below is
        // built with the same value.
        assertEquals(3003, MainActivity.sourceType);
        assertEquals("vidRockSng2", AppRunner.player.videoId);
        assertEquals("Iron Heart", main.songTitle.getText().toString());
        assertEquals(View.VISIBLE, main.youtubeLayout.getVisibility());
        assertEquals(View.GONE, songs.getVisibility());

        // a list of the playing source shows the playing row's equaliser
        MediaListAdapter playing = new MediaListAdapter(main, R.layout.media_list_item, new String[]{"Thunder Road", "Iron Heart"}, 3003, "rock", null);
        // This adapter gets the same source type 3003 and key "rock" as the tap above, and row 1
        // is the playing row, so its play_eq image must be visible.
        assertEquals(View.VISIBLE, playing.getView(1, null, songs).findViewById(R.id.play_eq).getVisibility());
    }

    @Test
    public void aTapWithoutNetworkTellsTheUser() {
        AppRunner.pickMenu(main, "Rock");
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is cleared after the list is already shown, so only the tap itself meets the
        // missing connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppRunner.tap(songs, 0);
        // Instead of playing, the tap shows a toast with the no_network text.
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playlistListsItsActiveSongsInOrderAndATapPlaysOne() {
        AppRunner.pickMenu(main, "Rainy Day Songs");
        // m0001 was set to status D by the cloud update
        assertEquals(2, songs.getCount());
        // The playlist's key comes from the menu pick.
        assertEquals("rainy_day", MainActivity.categoryKey);
        AppRunner.tap(songs, 1);
        // For a playlist, sourceType takes the picked category's id, not the fixed numbers that
        // the genre and search cases leave.
        assertEquals(MainActivity.selectedCategoryId, MainActivity.sourceType);
        assertEquals("vidBallad05", AppRunner.player.videoId);
    }

    @Test
    public void favoriteAddsThePlayingSongAndATapThereReplaysIt() {
        AppRunner.pickMenu(main, "Pop Songs");
        // Row 0 (Sunny Day, vidPopSong1) plays and the favourite button stores it. Row 1 then
        // plays, so the later replay can be told apart from the song that is still loaded.
        AppRunner.tap(songs, 0);
        main.findViewById(R.id.favoriteButton).performClick();
        AppRunner.tap(songs, 1);
        assertEquals("vidPopSong2", AppRunner.player.videoId);

        AppRunner.pickMenu(main, "My Favorite");
        // Only the one stored song is listed. A tap on it sets sourceType 0 and loads vidPopSong1
        // again.
        assertEquals(1, songs.getCount());
        AppRunner.tap(songs, 0);
        assertEquals(0, MainActivity.sourceType);
        assertEquals("Sunny Day", main.songTitle.getText().toString());
        assertEquals("vidPopSong1", AppRunner.player.videoId);
    }

    @Test
    public void searchFindsTitlesOrArtistsAndAnEmptyKeywordSearchesNothing() {
        // A title search for "rain" finds one song, and a tap on it plays with sourceType 3001.
        main.keyword.setText("rain");
        main.findViewById(R.id.searchTitleButton).performClick();
        assertEquals(1, songs.getCount());
        AppRunner.tap(songs, 0);
        assertEquals(3001, MainActivity.sourceType);
        assertEquals("vidPopSong3", AppRunner.player.videoId);

        // An artist search for "blue sky" lists 3 songs. Row 2 plays with sourceType 3002 and the
        // same video as the last Groups row in PlayerTest.
        main.keyword.setText("blue sky");
        main.findViewById(R.id.searchArtistButton).performClick();
        assertEquals(3, songs.getCount());
        AppRunner.tap(songs, 2);
        assertEquals(3002, MainActivity.sourceType);
        assertEquals("vidGroupSg3", AppRunner.player.videoId);

        // A keyword of one space counts as empty: the search adapter object stays the same and a
        // search_empty toast shows, so whitespace alone never starts a search.
        Object listed = MainActivity.searchAdapter;
        main.keyword.setText(" ");
        main.findViewById(R.id.searchTitleButton).performClick();
        assertSame(listed, MainActivity.searchAdapter);
        assertEquals(main.getString(R.string.search_empty), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksToExitAndRateOpensTheStorePage() {
        // Back on the main screen, with no full-screen player, opens the exit dialog. Its neutral
        // button opens the address held in the URLgive5Stars string.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(main.getString(R.string.exit_title), shadowOf(exit).getTitle().toString());
        exit.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals(main.getString(R.string.URLgive5Stars), viewed());
    }

    @Test
    public void interstitialShowsOnlyWhenAdsAreOnAndBannerHidesForNo() throws Exception {
        AppRunner.pickMenu(main, "Rock");
        AppRunner.tap(songs, 0);
        // With the CONFIG page's ad settings on, a song tap puts an InterstitialAd dialog on top
        // and the banner stays visible.
        assertTrue(ShadowDialog.getLatestDialog() instanceof InterstitialAd);
        assertEquals(View.VISIBLE, main.adView.getVisibility());

        // A temporary copy of the page with both <showAd> and <Banner> set to no. replace does
        // nothing if the page's text differs from "<showAd>yes" or "<Banner>yes", and the asserts
        // below would then fail.
        Path page = Files.createTempFile("config", ".html");
        Files.writeString(page, Files.readString(AppRunner.CONFIG)
                .replace("<showAd>yes", "<showAd>no").replace("<Banner>yes", "<Banner>no"));
        // A second MainActivity is started against the copied page, so the list below is looked up
        // on it and not on main.
        MainActivity quiet = AppRunner.main(AppRunner.serve(page));
        AppRunner.pickMenu(quiet, "Rock");
        Dialog before = ShadowDialog.getLatestDialog();
        AppRunner.tap(quiet.findViewById(R.id.songList), 0);
        // The tap must leave the latest dialog unchanged, so no interstitial shows; the banner
        // must also be gone.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertEquals(View.GONE, quiet.adView.getVisibility());
    }
}
