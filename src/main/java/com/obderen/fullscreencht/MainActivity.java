/*
 * Runs the main screen. onCreate opens the database, wires the buttons and builds the drawer menu
 * in three fixed blocks whose positions MenuItemClickListener depends on, then binds the player
 * service; onReady later registers the listeners on the remote player. showSongs puts any cursor
 * into the song list. A tapped row makes that cursor playlistCursor and calls loadSong and
 * setPlaybackIndex, and playVideo repeats those two calls for following rows. The statics carry
 * this playback state between the listeners, adapters and player callbacks.
 */
package com.obderen.fullscreencht;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import java.util.ArrayList;
import java.util.Random;

import app.media.AddFavoriteClickListener;
import app.media.DismissClickListener;
import app.media.ExitClickListener;
import app.media.MediaCursorAdapter;
import app.media.MediaListAdapter;
import app.media.MenuItemClickListener;
import app.media.NoOpClickListener;
import app.media.OnlineUpdateTask;
import app.media.OpenUrlClickListener;
import app.media.PlayerSizeClickListener;
import app.media.RateClickListener;
import app.media.RecommendDialogTimer;
import app.media.SearchClickListener;
import player.bridge.FullscreenListenerAdapter;
import player.bridge.PlaybackEventListenerAdapter;
import player.bridge.PlayerCallbacks;
import player.bridge.PlayerErrors;
import player.bridge.PlayerFactory;
import player.bridge.PlayerSession;
import player.bridge.PlayerStateChangeListenerAdapter;
import player.bridge.PlaylistEventListener;
import player.bridge.YouTubePlayer;
import standin.InterstitialAd;

/**
 * Main screen: the drawer menu of genres, playlists and favourites, the song list with its search,
 * and the embedded player above them. The statics hold what the list adapters and the player
 * listeners share.
 */
public class MainActivity extends Activity implements PlayerCallbacks.SurfaceCallbacks, PlayerCallbacks.ErrorCallbacks {
    public static final String TAG = "MainActivity";
    /**
     * This is set in onCreate. loadSong reaches songTitle through it, so loadSong must not run
     * before onCreate.
     */
    public static MainActivity appContext;
    /**
     * The search listeners set this to 3001 for a title search and 3002 for an artist search.
     */
    public static int sourceType = 0;
    /**
     * This holds the drawer position of the playlist last opened.
     */
    public static int selectedCategoryId;
    public static String categoryKey;
    /**
     * searchCursor is the list on screen; playlistCursor is the list playback walks. The two only
     * point at the same cursor once a row of the shown list is tapped.
     */
    public static Cursor searchCursor, playlistCursor;
    public static MediaCursorAdapter searchAdapter;
    // 1 small player with the song list, 2 large player
    public static int viewMode = 1;
    /**
     * Both stay -1 until setPlaybackIndex first runs; lastIndex is the row count minus one.
     */
    public static int currentIndex = -1, lastIndex = -1;
    // per row of the playing list: 1 playing, 2 paused or stopped
    public static int[] playedStates = new int[0];
    // 0 plays the rows in order, 1 at random
    public static int playlistSequence = 0;
    public static YouTubePlayer youTubePlayer;
    public static boolean youtubeStarted = false;
    /**
     * These are copied from OnlineUpdateTask in onCreate and compared against "yes" and "no".
     */
    public static String showAdFlag = "";
    public static String adSwitch = "";

    public SQLiteDatabase database;
    public PlayerSession playerSession;
    public RelativeLayout youtubeLayout;
    public RelativeLayout.LayoutParams youtubeLayoutParams;
    public View errorView, adView, expandButton, viewResizeButton;
    public ImageButton playPauseButton;
    public Drawable playDrawable, pauseDrawable;
    public TextView songTitle;
    public EditText keyword;
    public ListView songList;
    public DrawerLayout drawerLayout;
    public boolean playerPlaylistMode = false;
    // true while the player is in full screen
    public boolean playerReady = false;
    // the drawer menu's keys: genre ids, then playlist ids, then MyFavorite
    public ArrayList<String> menuIds = new ArrayList<>();
    /**
     * This is the number of genre rows at the top of menuIds; any lower position is a genre.
     */
    public int genreCount;

    /**
     * An inner class, so the state listener can reach this activity through getActivity.
     */
    public class PlayerStateListener {
        public MainActivity getActivity() {
            return MainActivity.this;
        }
    }

    /**
     * A static class, so the activity is held explicitly in a field instead.
     */
    public static class PlaybackListener {
        public final MainActivity activity;

        public PlaybackListener(MainActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any of the findViewById calls below.
        setContentView(R.layout.activity_main);
        appContext = this;
        showAdFlag = OnlineUpdateTask.showAd;
        adSwitch = OnlineUpdateTask.banner;
        database = openOrCreateDatabase("TiaoMusicDB", Context.MODE_PRIVATE, null);

        youtubeLayout = findViewById(R.id.youtubeLayout);
        // The cast assumes youtubeLayout sits in a RelativeLayout. The params object is kept and
        // changed in place by expandPlayer and PlayerSizeClickListener, then applied again.
        youtubeLayoutParams = (RelativeLayout.LayoutParams) youtubeLayout.getLayoutParams();
        errorView = findViewById(R.id.errorView);
        adView = findViewById(R.id.adView);
        expandButton = findViewById(R.id.expandButton);
        viewResizeButton = findViewById(R.id.viewResizeButton);
        playPauseButton = findViewById(R.id.playPauseButton);
        songTitle = findViewById(R.id.songTitle);
        keyword = findViewById(R.id.keyword);
        songList = findViewById(R.id.songList);
        drawerLayout = findViewById(R.id.drawer_layout);
        playDrawable = getDrawable(R.drawable.ic_play);
        pauseDrawable = getDrawable(R.drawable.ic_pause);
        // Only the exact value "no" hides the banner; an empty or unknown switch leaves it
        // visible.
        if (adSwitch.equals("no")) {
            adView.setVisibility(View.GONE);
        }

        playPauseButton.setOnClickListener(v -> togglePlayback());
        expandButton.setOnClickListener(new PlayerSizeClickListener(this, 2));
        viewResizeButton.setOnClickListener(new PlayerSizeClickListener(this, 1));
        findViewById(R.id.sequenceButton).setOnClickListener(v -> {
            // Subtracting from 1 flips the value between 0 (in order) and 1 (random).
            playlistSequence = 1 - playlistSequence;
            ((Button) v).setText(playlistSequence == 0 ? R.string.sequence_order : R.string.sequence_random);
        });
        findViewById(R.id.favoriteButton).setOnClickListener(new AddFavoriteClickListener(this));
        findViewById(R.id.searchTitleButton).setOnClickListener(new SearchClickListener(this, 3001));
        findViewById(R.id.searchArtistButton).setOnClickListener(new SearchClickListener(this, 3002));

        // drawer menu: every genre, every playlist, then My Favorite
        ArrayList<String> names = new ArrayList<>();
        // Genres must be added first, and genreCount read before the playlists are added, because
        // the menu listener tells the blocks apart by index alone.
        addMenuRows(database.rawQuery("select distinct genre_id, genre_name from MusicMaster where status = ? order by genre_id", new String[]{"A"}), names);
        genreCount = menuIds.size();
        addMenuRows(database.rawQuery("select pm_id, pm_name from PlaylistMaster where status = ? order by _id", new String[]{"A"}), names);
        // MyFavorite always goes last, so its position is menuIds.size() - 1.
        menuIds.add("MyFavorite");
        names.add(getString(R.string.my_favorite));
        ListView menuList = findViewById(R.id.menuList);
        menuList.setAdapter(new MediaListAdapter(this, R.layout.media_list_item, names.toArray(new String[0]), 0, null, menuIds));
        menuList.setOnItemClickListener(new MenuItemClickListener(this));

        // This activity serves as both the ready and the failure callback, and no key is passed.
        playerSession = PlayerFactory.factory.createPlayer(this, null, this, this);

        if (OnlineUpdateTask.updateAvailable) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_message)
                    .setPositiveButton(R.string.e_menu_ok, new OpenUrlClickListener(this, OnlineUpdateTask.updateUrl))
                    .setNegativeButton(R.string.e_string_search_exit, new NoOpClickListener(this))
                    .show();
        }
        // The recommendation timer is started only when recPkgOnline is not empty.
        if (!OnlineUpdateTask.recPkgOnline.isEmpty()) {
            new RecommendDialogTimer(this, 5000, 1000).start();
        }
    }

    /**
     * Column 0 becomes the key and column 1 the shown name. The cursor is closed here, so callers
     * must not reuse it.
     */
    public void addMenuRows(Cursor cursor, ArrayList<String> names) {
        while (cursor.moveToNext()) {
            menuIds.add(cursor.getString(0));
            names.add(cursor.getString(1));
        }
        cursor.close();
    }

    /**
     * Lists the rows of cursor in the song list; a tap on a row goes to listener.
     */
    public void showSongs(Cursor cursor, int mode, String genre, AdapterView.OnItemClickListener listener) {
        // This replaces only the list on screen. playlistCursor keeps the previous list until a
        // row is tapped, so playback carries on over the old rows.
        searchCursor = cursor;
        searchAdapter = new MediaCursorAdapter(this, R.layout.media_list_item, cursor,
                new String[]{"title"}, new int[]{R.id.title}, 0, mode, genre);
        songList.setAdapter(searchAdapter);
        songList.setOnItemClickListener(listener);
        songList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onReady() {
        // The remote player is wrapped only once the service has connected. All later play, pause
        // and load calls go through this object.
        youTubePlayer = new YouTubePlayer(playerSession.getBinder());
        youTubePlayer.setPlayerStateChangeListener(new PlayerStateChangeListenerAdapter(new PlayerStateListener()));
        youTubePlayer.setPlaybackEventListener(new PlaybackEventListenerAdapter(new PlaybackListener(this)));
        youTubePlayer.setPlaylistEventListener(new PlaylistEventListener.Stub() {});
        youTubePlayer.setOnFullscreenListener(new FullscreenListenerAdapter(this));
    }

    @Override
    public void onFailed(PlayerErrors.PlayerException e) {
        // The failure is logged and shown as a toast; youTubePlayer stays null, so togglePlayback
        // and loadSong skip the player.
        Log.d(TAG, e.toString());
        Toast.makeText(this, R.string.player_unavailable, Toast.LENGTH_LONG).show();
    }

    /**
     * This does nothing until onReady has run. It pauses when the current row's state is 1
     * (playing) and otherwise plays.
     */
    public void togglePlayback() {
        if (youTubePlayer == null) {
            return;
        }
        if (playedStates[currentIndex] == 1) {
            youTubePlayer.pause();
        } else {
            youTubePlayer.play();
        }
    }

    public void expandPlayer(RelativeLayout.LayoutParams params) {
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        // The player spans the full width and half the display height; for example, 1920 pixels
        // give 960.
        params.height = getResources().getDisplayMetrics().heightPixels / 2;
        youtubeLayout.setLayoutParams(params);
    }

    public void showPlayerLayout() {
        songTitle.setVisibility(View.VISIBLE);
        expandButton.setVisibility(View.GONE);
        viewResizeButton.setVisibility(View.VISIBLE);
    }

    public void hidePlaylist() {
        songList.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // While in full screen, Back asks the player to leave full screen instead of showing the
        // exit dialog.
        if (playerReady) {
            // leave full screen through the player
            playerSession.setFullscreen(false);
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.exit_title)
                .setPositiveButton(R.string.exit, new ExitClickListener(this))
                .setNeutralButton(R.string.rate, new RateClickListener(this))
                .setNegativeButton(R.string.e_string_search_exit, new DismissClickListener(this))
                .show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closing the database here means no listener may query it after the activity is
        // destroyed.
        database.close();
    }

    /**
     * Tells the user when there is no network, unless quiet; returns whether there is one.
     */
    public static boolean updateConnectionStatus(Context context, boolean quiet) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; that case counts as not
        // connected.
        NetworkInfo info = manager.getActiveNetworkInfo();
        boolean connected = info != null && info.isConnected();
        if (!connected && !quiet) {
            Toast.makeText(context, R.string.no_network, Toast.LENGTH_SHORT).show();
        }
        return connected;
    }

    /**
     * Loads source into the player and shows its title.
     */
    public static void loadSong(String category, String title, String source) {
        // The title is shown and youtubeStarted is set even when the player is not connected yet;
        // only the loadVideo call needs the player.
        Log.d(TAG, "loadSong " + category + " : " + source);
        appContext.songTitle.setText(title);
        youtubeStarted = true;
        if (youTubePlayer != null) {
            youTubePlayer.loadVideo(source);
        }
    }

    /**
     * Each call makes a new zeroed array of last + 1 entries, dropping all earlier row states. For
     * example, last = 9 gives 10 entries.
     */
    public static void setPlaybackIndex(String category, int position, int last) {
        Log.d(TAG, "setPlaybackIndex " + category + " : " + position + "/" + last);
        currentIndex = position;
        lastIndex = last;
        playedStates = new int[last + 1];
    }

    /**
     * Plays another row of playlistCursor: mode 1 the row after position, mode 3 a random row.
     */
    public static void playVideo(int position, int mode) {
        // Only mode 1 takes the next row. Every other mode picks at random from 0 to lastIndex;
        // for example, lastIndex 9 means nextInt(10), giving 0 to 9.
        int next = mode == 1 ? position + 1 : new Random().nextInt(lastIndex + 1);
        playlistCursor.moveToPosition(next);
        String category = playlistCursor.getString(playlistCursor.getColumnIndex("genre_id"));
        String title = playlistCursor.getString(playlistCursor.getColumnIndex("title"));
        String source = playlistCursor.getString(playlistCursor.getColumnIndex("source_id"));
        loadSong(category, title, source);
        // lastIndex is passed back unchanged, so the range stays the size of the list that was
        // first played.
        setPlaybackIndex(category, next, lastIndex);
    }

    public static void showInterstitialAd(MainActivity activity) {
        // An ad is shown only when both the online flag and the saved showAd copy are exactly
        // "yes".
        if (OnlineUpdateTask.adFlag.equals("yes") && showAdFlag.equals("yes")) {
            new InterstitialAd(activity).show();
        }
    }
}
