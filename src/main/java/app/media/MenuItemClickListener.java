/*
 * Opens the song list for the tapped drawer row. The query depends on which block of
 * MainActivity's menu the position falls in: genre rows come first, then playlist rows, and the
 * last row is always MyFavorite. Each list is handed to showSongs with its own row listener. The
 * drawer is then closed.
 */
package app.media;

import android.view.View;
import android.widget.AdapterView;

import com.obderen.fullscreencht.MainActivity;

/**
 * Lists the songs of the drawer menu's row: a genre, a playlist, or My Favorite.
 */
public class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    public MenuItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> list, View view, int position, long id) {
        String key = activity.menuIds.get(position);
        // Positions below genreCount are genres. With 3 genres and 2 playlists, menuIds has 6
        // entries: 0 to 2 are genres, 3 and 4 are playlists, and 5 is MyFavorite.
        if (position < activity.genreCount) {
            activity.showSongs(activity.database.rawQuery(
                    "select * from MusicMaster where genre_id = ? and status = ? order by _id",
                    new String[]{key, "A"}), 3003, key, new GenreItemClickListener(activity));
        } else if (position < activity.menuIds.size() - 1) {
            // a playlist's songs are told apart from other lists by its menu position
            MainActivity.selectedCategoryId = position;
            MainActivity.categoryKey = key;
            // The join keeps PlaylistDetail's order (d._id) and skips rows whose detail or song
            // status is not "A".
            activity.showSongs(activity.database.rawQuery(
                    "select m.* from PlaylistDetail d join MusicMaster m on m.music_id = d.music_id"
                            + " where d.pm_id = ? and d.status = ? and m.status = ? order by d._id",
                    new String[]{key, "A", "A"}), MainActivity.selectedCategoryId, key, new CategoryItemClickListener(activity));
        } else {
            // Favourites are passed mode 0 and get no status filter, so every saved row is listed.
            activity.showSongs(activity.database.rawQuery("select * from MyFavorite order by _id", null),
                    0, key, new FavoriteItemClickListener(activity));
        }
        activity.drawerLayout.closeDrawers();
    }
}
