/*
 * Copies the columns named in DbColumns.genreColumns from the row that is playing into a new
 * MyFavorite row, then confirms with a toast. The row is found by moving the shared playlistCursor
 * to MainActivity.currentIndex.
 */
package app.media;

import android.content.ContentValues;
import android.database.Cursor;
import android.view.View;
import android.widget.Toast;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

/**
 * Adds the playing song to MyFavorite.
 */
public class AddFavoriteClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public AddFavoriteClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Cursor cursor = MainActivity.playlistCursor;
        // currentIndex must be a valid row of playlistCursor. The cursor is shared, so this move
        // also changes where every other reader of playlistCursor stands.
        cursor.moveToPosition(MainActivity.currentIndex);
        ContentValues contentValues = new ContentValues(4);
        for (String column : DbColumns.genreColumns) {
            // Each value is read as a string under the same column name, so MyFavorite gets the
            // same columns as the list the song was played from.
            contentValues.put(column, cursor.getString(cursor.getColumnIndex(column)));
        }
        activity.database.insert("MyFavorite", null, contentValues);
        Toast.makeText(activity, R.string.favorite_added, Toast.LENGTH_SHORT).show();
    }
}
