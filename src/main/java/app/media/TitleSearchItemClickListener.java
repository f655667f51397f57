/*
 * Starts playback of a title-search result. It makes the shown search cursor the playback cursor,
 * reads the tapped row's genre, title and source, and loads that source into the player. It then
 * records the position and the last row for later next or random picks, and switches to the
 * enlarged player, possibly after an interstitial ad.
 */
package app.media;

import android.view.View;
import android.widget.AdapterView;

import com.obderen.fullscreencht.MainActivity;

/**
 * Plays the tapped search row; matches ArtistSearchItemClickListener except for sourceType 3001.
 */
public class TitleSearchItemClickListener implements AdapterView.OnItemClickListener{
    public final MainActivity activity;

    public TitleSearchItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // A toast warns when offline, but the result is ignored and loading still goes ahead.
        MainActivity.updateConnectionStatus(activity, false);
        MainActivity.sourceType = 3001;
        // playlistCursor now refers to the search cursor itself, so moving it also moves
        // searchCursor; the list position must equal the cursor row.
        MainActivity.playlistCursor = MainActivity.searchCursor;
        MainActivity.playlistCursor.moveToPosition(position);
        String genreId = MainActivity.playlistCursor.getString(MainActivity.playlistCursor.getColumnIndex("genre_id"));
        String title = MainActivity.playlistCursor.getString(MainActivity.playlistCursor.getColumnIndex("title"));
        String sourceId = MainActivity.playlistCursor.getString(MainActivity.playlistCursor.getColumnIndex("source_id"));

        // The count of all search matches bounds the rows that playVideo may move to next.
        int maxQueue = MainActivity.playlistCursor.getCount();
        MainActivity.loadSong(genreId, title, sourceId);

        // Last index is count minus one, e.g. 10 rows give indexes 0 to 9.
        MainActivity.setPlaybackIndex(genreId, position, maxQueue - 1);

        // The rows are drawn again once currentIndex names the tapped row.
        MainActivity.searchAdapter.notifyDataSetChanged();

        activity.youtubeLayout.setVisibility(View.VISIBLE);
        activity.expandPlayer(activity.youtubeLayoutParams);
        // This matches the mode PlayerSizeClickListener uses for the large player.
        MainActivity.viewMode = 2;
        activity.showPlayerLayout();
        activity.hidePlaylist();
        MainActivity.showInterstitialAd(activity);
    }
}
