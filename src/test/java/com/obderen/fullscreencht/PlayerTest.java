/*
 * Robolectric tests of how MainActivity follows the player. Each test starts MainActivity against
 * the CONFIG page and then drives taps; the play/pause, sequence, resize and expand buttons; and
 * the player's own controls exposed on AppRunner.player. Player callbacks arrive as posts on the
 * main looper, so every step that waits for one calls AppRunner.idle() or advances the clock
 * before asserting. equaliser() rebuilds a row view to read its indicator, and playToTheEnd() runs
 * the clock past one whole video.
 */
package com.obderen.fullscreencht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import player.bridge.DefaultPlayerFactory;
import standin.YouTubePlayerService;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    private MainActivity main;
    private ListView songs;

    @Before
    public void start() throws Exception {
        main = AppRunner.main(AppRunner.serve(AppRunner.CONFIG));
        songs = main.findViewById(R.id.songList);
    }

    /** The row's equaliser image, or null where none shows. */
    private Drawable equaliser(int row) {
        // getView with a null convertView builds a fresh row, so the result reflects the adapter's
        // state now and not a recycled view.
        ImageView eq = songs.getAdapter().getView(row, null, songs).findViewById(R.id.play_eq);
        return eq.getVisibility() == View.VISIBLE ? eq.getDrawable() : null;
    }

    private static void playToTheEnd() {
        // PLAY_MILLIS + 100 = 3100 ms runs past the 3000 ms end callback posted when play starts.
        // It also runs the posts made by that end, so each call finishes exactly one playing
        // video.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(YouTubePlayerService.PLAY_MILLIS + 100));
    }

    @Test
    public void playerEventsSwitchTheControlsTheEqualiserAndTheErrorView() {
        // a video that plays while no row is current still switches the control
        MainActivity.loadSong("rock", "Thunder Road", "vidRockSng1");
        AppRunner.idle();
        // The play/pause control shows the pause image once the player reports that it is playing.
        assertSame(main.pauseDrawable, main.playPauseButton.getDrawable());

        AppRunner.pickMenu(main, "Rock");
        AppRunner.tap(songs, 0);
        assertSame(main.pauseDrawable, main.playPauseButton.getDrawable());
        // The playing row's equaliser is animated.
        assertTrue(equaliser(0) instanceof AnimationDrawable);

        // Pausing turns the control back to the play image and leaves row 0's equaliser visible
        // but no longer animated.
        main.playPauseButton.performClick();
        AppRunner.idle();
        assertFalse(AppRunner.player.playing);
        assertSame(main.playDrawable, main.playPauseButton.getDrawable());
        assertFalse(equaliser(0) == null || equaliser(0) instanceof AnimationDrawable);

        // "no video" is not 11 characters of [A-Za-z0-9_-], so the player reports an error and the
        // error view shows; a tap on a real row hides it again.
        MainActivity.loadSong("rock", "Broken", "no video");
        AppRunner.idle();
        assertEquals(View.VISIBLE, main.errorView.getVisibility());
        AppRunner.tap(songs, 1);
        assertEquals(View.GONE, main.errorView.getVisibility());

        // A lost connection to the player service must clear MainActivity.youTubePlayer.
        AppRunner.player.disconnect();
        AppRunner.idle();
        assertNull(MainActivity.youTubePlayer);
    }

    @Test
    public void aMissingPlayerServiceIsToldToTheUser() throws Exception {
        // the YouTube app is not installed: nothing answers the service intent
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable(DefaultPlayerFactory.SERVICE_ACTION);
        // BeginActivity runs with the unreachable page. The MainActivity it asked for is then
        // built from that same intent, so it gets whatever extras BeginActivity put in.
        Intent next = shadowOf(AppRunner.begin(AppRunner.UNREACHABLE)).getNextStartedActivity();
        MainActivity alone = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The failed bind is reported only after idling, as a player_unavailable toast.
        AppRunner.idle();
        assertEquals(alone.getString(R.string.player_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void endedVideoPlaysTheNextRowStopsAtTheLastOrPicksARandomRow() {
        AppRunner.pickMenu(main, "Groups");
        // Groups has rows 0 to 2. Starting at row 1, the end of the video moves playback on to row
        // 2.
        AppRunner.tap(songs, 1);
        playToTheEnd();
        assertEquals(2, MainActivity.currentIndex);
        assertEquals("vidGroupSg3", AppRunner.player.videoId);

        // At the last row the end of the video leaves currentIndex at 2 and sets playedStates[2]
        // to 2, and nothing plays.
        playToTheEnd();
        assertEquals(2, MainActivity.currentIndex);
        assertEquals(2, MainActivity.playedStates[2]);
        assertFalse(AppRunner.player.playing);

        // The sequence button sets playlistSequence to 1 and the play button restarts the loaded
        // video. Its end now picks a row at random, so only the range 0 to 2 and playing are
        // checked.
        main.findViewById(R.id.sequenceButton).performClick();
        assertEquals(1, MainActivity.playlistSequence);
        main.playPauseButton.performClick();
        playToTheEnd();
        assertTrue(AppRunner.player.playing);
        assertTrue(MainActivity.currentIndex >= 0 && MainActivity.currentIndex <= 2);
    }

    @Test
    public void fullScreenBackResizeAndExpandSwitchTheLayout() {
        AppRunner.pickMenu(main, "Rock");
        AppRunner.tap(songs, 0);
        View drawer = main.findViewById(R.id.drawer_layout);

        // The player's own full-screen control makes the app set playerReady and hide the drawer
        // and the banner. The app also stretches the player to MATCH_PARENT and sets the window's
        // FLAG_FULLSCREEN.
        AppRunner.player.pressFullscreen();
        AppRunner.idle();
        assertTrue(main.playerReady);
        assertEquals(View.GONE, drawer.getVisibility());
        assertEquals(View.GONE, main.adView.getVisibility());
        assertEquals(RelativeLayout.LayoutParams.MATCH_PARENT, main.youtubeLayoutParams.height);
        assertTrue((main.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // Back while in full screen leaves it: the drawer and the banner return, and the player is
        // told to leave full screen, as its fullscreen field shows.
        main.onBackPressed();
        AppRunner.idle();
        assertFalse(main.playerReady);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        assertEquals(View.VISIBLE, main.adView.getVisibility());
        assertFalse(AppRunner.player.fullscreen);

        // The resize button switches to viewMode 1, with the list shown beside the player. Expand
        // switches to viewMode 2 and hides the list. Each mode shows the button for the other.
        main.viewResizeButton.performClick();
        assertEquals(1, MainActivity.viewMode);
        assertEquals(View.VISIBLE, songs.getVisibility());
        assertEquals(View.VISIBLE, main.expandButton.getVisibility());
        main.expandButton.performClick();
        assertEquals(2, MainActivity.viewMode);
        assertEquals(View.GONE, songs.getVisibility());
        assertEquals(View.VISIBLE, main.viewResizeButton.getVisibility());
    }
}
