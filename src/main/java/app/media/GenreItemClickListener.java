/*
 * Starts playback of a tapped row from the genre list and switches to the player. Unlike the
 * category and favorites handlers, it loads and indexes the song under the row's own genre_id, so
 * rows of different genres in one list go to different keys. The rest of the flow matches those
 * handlers.
 */
package app.media;

import android.view.View;
import android.widget.AdapterView;

import com.obderen.fullscreencht.MainActivity;

/**
 * Handle action when the user clicks on an item in the playlist.
 */
public class GenreItemClickListener implements AdapterView.OnItemClickListener{
    public final MainActivity activity;

    public GenreItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id) {
        MainActivity.updateConnectionStatus(activity, false);

        // Adapters built with mode 3003 are the ones whose current row draws the playing indicator
        // after this tap.
        MainActivity.sourceType = 3003;
        MainActivity.playlistCursor = MainActivity.searchCursor;
        MainActivity.playlistCursor.moveToPosition(position);
        // The cursor must hold a genre_id column for this lookup to succeed.
        String category = MainActivity.playlistCursor.getString(MainActivity.playlistCursor.getColumnIndex("genre_id"));
        String youtubeTitle = MainActivity.playlistCursor.getString(MainActivity.playlistCursor.getColumnIndex("title"));
        String mediaSource = MainActivity.playlistCursor.getString(MainActivity.playlistCursor.getColumnIndex("source_id"));
        int totalLength = MainActivity.playlistCursor.getCount();
        MainActivity.loadSong(category, youtubeTitle, mediaSource);//load music
        MainActivity.setPlaybackIndex(category, position, totalLength-1);
        //update
        MainActivity.searchAdapter.notifyDataSetChanged();
        activity.youtubeLayout.setVisibility(View.VISIBLE);
        activity.expandPlayer(activity.youtubeLayoutParams);
        MainActivity.viewMode = 2;
        activity.showPlayerLayout();
        activity.hidePlaylist();

        MainActivity.showInterstitialAd(activity);
    }

}
