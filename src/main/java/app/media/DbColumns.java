/*
 * Column name lists for the genre, music, playlist and playlist-music rows; the arrays are public,
 * static and not final, so any code may replace them.
 */
package app.media;

public class DbColumns {
    public static String genreColumns[] ={"genre_id", "genre_name", "title", "source_id"};
    public static String musicColumns[]={"music_id", "status", "genre_id", "genre_name", "artist_id" , "artist_name", "title", "source_id"};
    // playlist
    public static String playlistColumns[]={"pm_id", "status", "pm_name"};
    // playlist_music
    public static String playlistMusicColumns[]={"pm_id", "status", "music_id"};
}
