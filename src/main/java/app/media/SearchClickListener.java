/*
 * Runs a text search on MusicMaster and shows the matches in the song list. The mode selects the
 * column searched and the row listener that will play a tapped match. The mode is also passed to
 * the list adapter.
 */
package app.media;

import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

/**
 * Searches the keyword in song titles (mode 3001) or artist names (mode 3002).
 */
public class SearchClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public SearchClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        String keyword = activity.keyword.getText().toString().trim();
        // Trimming first means input made only of spaces counts as empty and shows the toast
        // instead of listing every song.
        if (keyword.isEmpty()) {
            Toast.makeText(activity, R.string.search_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only 3001 searches titles; every other mode, 3002 included, searches artist_name.
        String column = mode == 3001 ? "title" : "artist_name";
        // The column name comes from the fixed choice above. The keyword is bound as a parameter
        // wrapped in %, so "love" matches any title containing it, and only status "A" rows are
        // returned.
        Cursor cursor = activity.database.rawQuery("select * from MusicMaster where " + column
                + " like ? and status = ? order by _id", new String[]{"%" + keyword + "%", "A"});
        activity.showSongs(cursor, mode, null, mode == 3001
                ? new TitleSearchItemClickListener(activity) : new ArtistSearchItemClickListener(activity));
    }
}
