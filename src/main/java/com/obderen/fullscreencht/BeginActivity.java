/*
 * Runs the startup screen: it makes the window full-screen, portrait and kept awake, reads an init
 * mark, two version numbers and a patch mark from the "MusicDB" preferences, opens the local
 * SQLite database and starts an OnlineUpdateTask with those values. The other methods all work on
 * that one open database: createTables builds four tables, the insert methods fill them from
 * comma-separated string-array resources, applyPatch20200925 rewrites MusicMaster rows, and
 * updateFromCloud and insertDB2 apply lists held in static fields of OnlineUpdateTask. Tables must
 * exist before rows are inserted, and the database is usable only between onCreate and onDestroy.
 */
package com.obderen.fullscreencht;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.media.DbColumns;
import app.media.OnlineUpdateTask;

import app.util.LogHelper;

/**
 * Holds the open database, the preferences handle and the values read from them as public fields,
 * so the update task built in onCreate and the methods below share one state.
 */
public class BeginActivity extends Activity {
    public ProgressBar progressBar;
    public TextView progressText;
    /**
     * Set in onCreate to the package's first install time, in milliseconds since the epoch; it
     * stays 0 when the package lookup fails.
     */
    public long installTime = 0L;
    /**
     * Serves twice: as the log tag of the patch methods and as the preferences key whose true
     * value marks the patch as applied.
     */
    public String patchTag = "Patch20200925";
    /**
     * Read from the "isInitDB" preference in onCreate and passed by value to the update task.
     */
    public boolean isInitDB = false;
    /**
     * Ten shared status slots. Only slot 0 is set in this class: read from the patch mark in
     * onCreate, and set by markPatchDone.
     */
    public boolean[] flags = new boolean[10];

    public SharedPreferences prefs;
    /**
     * Read from the "UpdateVersion" preference in onCreate and passed by value to the update task.
     */
    public int updateVersion = 0;
    /**
     * Read from the "InsertVersion" preference in onCreate and passed by value to the update task.
     */
    public int insertVersion = 0;

    /**
     * Opened in onCreate and closed in onDestroy; every method that runs SQL uses this handle
     * without checking it, so they all need it open.
     */
    public SQLiteDatabase database;

    /**
     * Order matters here: the layout must be set before the views are looked up, and the
     * preferences must be read before the task is built, because the task gets their values at
     * construction.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Lock to portrait orientation
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // The second orientation request replaces the first, so the window ends up fixed to
        // portrait regardless of the sensor.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //Keep screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must come before the findViewById calls below, which return null until the layout is
        // set.
        setContentView(R.layout.activity_begin);
        // 去掉Activity上面的状态栏
        View decorView = getWindow().getDecorView();
        // 获取当前的Android系统版本
        int currentApiVersion = Build.VERSION.SDK_INT;
// 小于4.4不执行


        if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // With IMMERSIVE set, the status and navigation bars stay hidden while the user taps;
            // an edge swipe shows them again, and they remain visible until these flags are set
            // again.
            int uiFlags = View.SYSTEM_UI_FLAG_IMMERSIVE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiFlags);

        }

        progressBar = findViewById(R.id.progressBar1);
        progressText = findViewById(R.id.txtProgress);

        // Private preferences file that holds the init mark, both versions, the patch mark and an
        // optional URL.
        prefs = getSharedPreferences("MusicDB", MODE_PRIVATE);
        // All four preference values default to false or 0 on a first run, before anything has
        // been stored.
        isInitDB = prefs.getBoolean("isInitDB", false);
        updateVersion = prefs.getInt("UpdateVersion", 0);
        insertVersion = prefs.getInt("InsertVersion",0);
        // Slot 0 starts as the stored patch mark, so after markPatchDone has run once, later
        // launches begin with it already true.
        flags[0] = prefs.getBoolean(patchTag, false);


        Log.d("initDB","initDB start");
        //This will create the database if it doesn't exist
        database = openOrCreateDatabase("TiaoMusicDB", Context.MODE_PRIVATE, null);
        // The bar starts at 10 percent before any update work begins.
        progressBar.setProgress(10);
        progressText.setText("10%");

        // The flags array is passed by reference, so a change made to any slot by the task or by
        // markPatchDone is seen on both sides; the other arguments are copies.
        OnlineUpdateTask progressTask = new OnlineUpdateTask(BeginActivity.this, isInitDB , updateVersion, insertVersion, flags);
        // A stored "onlineUrl" replaces the task's own default; with no stored value, getString
        // returns that default and nothing changes.
        progressTask.onlineUrl = prefs.getString("onlineUrl", progressTask.onlineUrl);
        // The URL is assigned before execute so the task starts with it.
        progressTask.execute();




        // Runs after the task has started, so installTime is still 0 when the task begins.
        try {
            PackageInfo pi = this.getApplicationContext().getPackageManager().getPackageInfo(this.getPackageName(), 0);
            installTime = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            // On failure only the stack trace is printed and installTime keeps 0.
            e.printStackTrace();
        }


    }

    /**
     * Each row of the Patch20200925 array is read as "music_id,status,title,source_id" and
     * overwrites status, title and source_id of the MusicMaster rows with that music_id; for
     * example a row "m1,A,Song,s9" gives status 'A', title 'Song', source_id 's9' where music_id =
     * 'm1'. A music_id with no row changes nothing. Fields after the fourth are ignored. The patch
     * mark is not set here; markPatchDone does that.
     */
    public void applyPatch20200925() {
        Log.d(patchTag, patchTag + " Start");
        //Load Patch20200925 data from array
        String[] data = getResources().getStringArray(R.array.Patch20200925);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String title;
        String source_id;


        Log.d(patchTag, "Split Patch20200925 data");
        for (String tmp : data) {
            // String.split drops trailing empty fields, so "m1,A,Song," yields three parts and
            // tmpData[3] then throws ArrayIndexOutOfBoundsException; a comma inside a title
            // likewise shifts the later fields.
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            title = tmpData[2];
            source_id = tmpData[3];

            LogHelper.debug("music_id :", music_id, patchTag);
            LogHelper.debug("status :", status, patchTag);
            LogHelper.debug("title :", title, patchTag);
            LogHelper.debug("source_id :", source_id, patchTag);

            Log.d(patchTag, "Update Patch20200925 Data");
            // Each value is wrapped in single quotes and concatenated directly into the statement
            // text.
            String strSQL = " update MusicMaster set status = '" + status + "' , title = '" + title + "' , source_id = '" + source_id + "' where music_id = '" + music_id + "'";
            LogHelper.debug("strSQL => ", strSQL, patchTag);
            database.execSQL(strSQL);

        }

    }


    /**
     * Reads three comma-joined lists from OnlineUpdateTask and pairs them by position: entry i of
     * each list describes one MusicMaster row. For example "7,8", "A,D" and "null,s2" set music 7
     * to status A with its source_id unchanged, and music 8 to status D with source_id s2. The
     * loop runs over the music number list, so a shorter status or source list throws
     * ArrayIndexOutOfBoundsException.
     */
    public void updateFromCloud() {
        Log.d("updateDB", "Split data from Clound ");
        String[] updMusicNo = OnlineUpdateTask.updMusicNo.split(",");
        String[] updStatus = OnlineUpdateTask.updStatus.split(",");
        String[] updSource = OnlineUpdateTask.updSource.split(",");

        for (int i = 0; i < updMusicNo.length; i++) {
            // Compares against the four-letter text "null", meaning the entry carries no new
            // source, so only status is changed.
            if (updSource[i].equals("null")) {
                String musicNo = updMusicNo[i];
                // Values come from the cloud, so they are bound instead of concatenated
                String strSQL = " update MusicMaster set status = ? where music_id = ?";
                LogHelper.debug("strSQL => ", strSQL, "updateDB");
                database.execSQL(strSQL, new Object[]{updStatus[i], musicNo});
            } else {

                String musicNo = updMusicNo[i];
                String status = updStatus[i];
                String source_id = updSource[i];

                String strSQL = " update MusicMaster set status = ? , source_id = ? where music_id = ?";
                LogHelper.debug("strSQL => ", strSQL, "updateDB");
                database.execSQL(strSQL, new Object[]{status, source_id, musicNo});
            }

        }
    }


    /**
     * Reads seven comma-joined lists from OnlineUpdateTask, pairs them by position and inserts one
     * MusicMaster row for each music number. Every inserted row gets status "A", whatever the
     * lists hold. MusicMaster has no unique constraint on music_id, so running this twice with the
     * same lists adds each song twice. Any list shorter than the music number list throws
     * ArrayIndexOutOfBoundsException partway through, after earlier rows are already inserted.
     */
    public void insertDB2() {
        Log.d("DBStatus", "insertDB() begin");

        String[] insMusicNo = OnlineUpdateTask.insMusicNo.split(",");
        String[] insGenreId = OnlineUpdateTask.insGenreId.split(",");
        String[] insGenreName = OnlineUpdateTask.insGenreName.split(",");
        String[] insArtistId = OnlineUpdateTask.insArtistId.split(",");
        String[] insArtistName = OnlineUpdateTask.insArtistName.split(",");
        String[] insTitle = OnlineUpdateTask.insTitle.split(",");
        String[] insSource = OnlineUpdateTask.insSource.split(",");


        for (int i = 0; i < insMusicNo.length; i++) {
            String status = "A";
            String musicId = insMusicNo[i];
            String genreId = insGenreId[i];
            String genreName = insGenreName[i];
            String artistId = insArtistId[i];
            String artistName = insArtistName[i];
            String title = insTitle[i];
            String source = insSource[i];
            Log.d("insertDB", "musicId => " + musicId);
            insertMusicMaster(musicId, status, genreId, genreName, artistId, artistName, title, source);


        }
    }


    /**
     * Closes the database opened in onCreate; the null check covers an onCreate that ended before
     * the database was opened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (database != null) {
            database.close();
        }
    }

    /**
     * Builds the four tables, each with an auto-increment _id plus text columns named from
     * DbColumns arrays. IF NOT EXISTS makes repeated calls leave existing tables and their rows as
     * they are, and it does not add columns to an existing table. The arrays need at least 4, 8, 3
     * and 3 entries, matching the indices used below.
     */
    public void createTables() {

        String[] playlist_music = DbColumns.playlistMusicColumns;
        String[] playlist = DbColumns.playlistColumns;
        String[] genre = DbColumns.genreColumns;
        String[] music = DbColumns.musicColumns;

        String strSQL;

        Log.d("initDB", "initDB_createTable :MyFavorite");
        // MyFavorite takes its four column names from genreColumns.
        strSQL = "CREATE TABLE IF NOT EXISTS MyFavorite (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                genre[0] + " VARCHAR(50), " +
                genre[1] + " VARCHAR(50), " +
                genre[2] + " VARCHAR(50), " +
                genre[3] + " VARCHAR(50) " +
                "  ) ";
        database.execSQL(strSQL);

        Log.d("initDB", "initDB_createTable :MusicMaster");
        strSQL = "CREATE TABLE IF NOT EXISTS MusicMaster (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                music[0] + " VARCHAR(50), " +
                music[1] + " VARCHAR(50), " +
                music[2] + " VARCHAR(50), " +
                music[3] + " VARCHAR(50), " +
                music[4] + " VARCHAR(50),  " +
                music[5] + " VARCHAR(50),  " +
                music[6] + " VARCHAR(100),  " +
                music[7] + " VARCHAR(100) " +
                "  ) ";
        database.execSQL(strSQL);

        Log.d("initDB", "initDB_createTable :PlaylistMaster");
        strSQL = "CREATE TABLE IF NOT EXISTS PlaylistMaster (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                playlist[0] + " VARCHAR(50), " +
                playlist[1] + " VARCHAR(50), " +
                playlist[2] + " VARCHAR(50) " +
                " ) ";
        database.execSQL(strSQL);

        Log.d("initDB", "initDB_createTable :PlaylistDetail");
        strSQL = "CREATE TABLE IF NOT EXISTS PlaylistDetail (_id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                playlist_music[0] + " VARCHAR(50), " +
                playlist_music[1] + " VARCHAR(50), " +
                playlist_music[2] + " VARCHAR(50) " +
                " ) ";
        database.execSQL(strSQL);
    }

    /**
     * Sets slot 0 in memory at once and writes the same mark under patchTag; apply saves it to
     * disk in the background, and the next onCreate reads it back into flags[0].
     */
    public void markPatchDone() {
        Log.d(patchTag, patchTag + " Finish");

        flags[0] = true;
        // apply returns without waiting for the disk write, so a crash right after could lose the
        // mark.
        prefs.edit().putBoolean(patchTag, true).apply();
    }

    /**
     * Seeds three tables from three arrays in turn: PlaylistSource rows (eight fields, same layout
     * as the DBSource arrays) go into MusicMaster, PlaylistMaster rows "id,status,name" into
     * PlaylistMaster, and PlaylistDetail rows "playlist id,status,music id" into PlaylistDetail.
     * createTables must have run first. SQLiteDatabase.insert returns -1 on error instead of
     * throwing, so failed rows are skipped without notice.
     */
    public void insertPlaylistData() {
        Log.d("initDB", "initDB_insertPlaylistData :Load PlaylistSource data");
        //Load PlaylistSource data from array
        String[] data = getResources().getStringArray(R.array.PlaylistSource);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertPlaylistData :Split PlaylistSource data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            // Shares insertMusicMaster with the DBSource loaders, so the column order is defined
            // in one place.
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "load PlaylistMaster data");
        //Load PlaylistMaster data from array
        data = getResources().getStringArray(R.array.PlaylistMaster);

        //Split array data
        String pm_id;
        String pm_name;

        Log.d("initDB", "split PlaylistMaster data begin");
        for (String tmp : data) {
            // Fields after the third are ignored, and a row with fewer than three fields throws.
            tmpData = tmp.split(",");
            pm_id = tmpData[0];
            status = tmpData[1];
            pm_name = tmpData[2];

            Log.d("initDB", "pm_id :" + pm_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "pm_name :" + pm_name);

            Log.d("initDB", "insert data to PlaylistMaster table");
            String[] playlistColumn = DbColumns.playlistColumns;

            ContentValues contentValues = new ContentValues(3);
            contentValues.put(playlistColumn[0], pm_id);
            contentValues.put(playlistColumn[1], status);
            contentValues.put(playlistColumn[2], pm_name);

            database.insert("PlaylistMaster", null, contentValues);
        }

        Log.d("initDB", "load PlaylistDetail data");
        //Load PlaylistDetail data from array
        data = getResources().getStringArray(R.array.PlaylistDetail);

        //Split array data
        String music_no;

        Log.d("initDB", "split PlaylistDetail data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            // pm_id here is the playlist each music number belongs to, matching the ids inserted
            // into PlaylistMaster above.
            pm_id = tmpData[0];
            status = tmpData[1];
            music_no = tmpData[2];

            Log.d("initDB", "pm_id :" + pm_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "music_id :" + music_no);

            Log.d("initDB", "insert data to PlaylistDetail table");
            String[] playlistMusicColumn = DbColumns.playlistMusicColumns;

            ContentValues contentValues = new ContentValues(3);
            contentValues.put(playlistMusicColumn[0], pm_id);
            contentValues.put(playlistMusicColumn[1], status);
            contentValues.put(playlistMusicColumn[2], music_no);

            database.insert("PlaylistDetail", null, contentValues);
        }

        Log.d("initDB", "initDB_insertPlaylistData : end");

    }

    /**
     * Loads the DBSourceGroup array into MusicMaster, one row per entry, in the order music_id,
     * status, genre_id, genre_name, artist_id, artist_name, title, source_id. A row whose last
     * field is empty, or that has fewer than eight fields, throws after the earlier rows have been
     * inserted. Running it again inserts every row again.
     */
    public void insertDBSourceGroup() {
        Log.d("initDB", "initDB_insertDBSourceGroup :Load DBSourceGroup data");
        //Load DBSourceGroup data from array
        String[] data = getResources().getStringArray(R.array.DBSourceGroup);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceGroup :Split DBSourceGroup data begin");
        for (String tmp : data) {
            // Any comma inside a name or title moves the later fields one position to the right.
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }


        Log.d("initDB", "initDB_insertDBSourceGroup : end");


    }

    /**
     * Same eight-field load into MusicMaster as insertDBSourceGroup, reading DBSourceWoman01; each
     * call appends all its rows again.
     */
    public void insertDBSourceWoman01() {
        Log.d("initDB", "initDB_insertDBSourceWoman01 :Load DBSourceWoman01 Data");
        //Load DBSourceWoman01 data from array
        String[] data = getResources().getStringArray(R.array.DBSourceWoman01);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceWoman01 :Split DBSourceWoman01 Data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "initDB_insertDBSourceWoman01 : end");
    }

    /**
     * Same eight-field load into MusicMaster, reading DBSourceWoman02; a short row stops the loop
     * with an exception after the earlier rows are stored.
     */
    public void insertDBSourceWoman02() {
        Log.d("initDB", "initDB_insertDBSourceWoman02 :Load DBSourceWoman02 Data");
        //Load DBSourceWoman02 data from array
        String[] data = getResources().getStringArray(R.array.DBSourceWoman02);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceWoman02 :Split DBSourceWoman02 Data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "initDB_insertDBSourceWoman02 : end");
    }

    /**
     * Same eight-field load into MusicMaster, reading DBSourceWoman03; tables must already exist,
     * or each insert returns -1.
     */
    public void insertDBSourceWoman03() {
        Log.d("initDB", "initDB_insertDBSourceWoman03 :Load DBSourceWoman03 Data");
        //Load DBSourceWoman03 data from array
        String[] data = getResources().getStringArray(R.array.DBSourceWoman03);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceWoman03 :Split DBSourceWoman03 Data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "initDB_insertDBSourceWoman03 : end");
    }

    /**
     * Same eight-field load into MusicMaster, reading DBSourceMan01; each call appends all its
     * rows again.
     */
    public void insertDBSourceMan01() {
        Log.d("initDB", "initDB_insertDBSourceMan01 :Load DBSourceMan01 Data");
        //Load DBSourceMan01 data from array
        String[] data = getResources().getStringArray(R.array.DBSourceMan01);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceMan01 :Split DBSourceMan01 Data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "initDB_insertDBSourceMan01 : end");
    }

    /**
     * Same eight-field load into MusicMaster, reading DBSourceMan02; a short row stops the loop
     * with an exception after the earlier rows are stored.
     */
    public void insertDBSourceMan02() {
        Log.d("initDB", "initDB_insertDBSourceMan02 :Load DBSourceMan02 Data");
        //Load DBSourceMan02 data from array
        String[] data = getResources().getStringArray(R.array.DBSourceMan02);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceMan02 :Split DBSourceMan02 Data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "initDB_insertDBSourceMan02 : end");
    }

    /**
     * Same eight-field load into MusicMaster, reading DBSourceMan03; tables must already exist, or
     * each insert returns -1.
     */
    public void insertDBSourceMan03() {
        Log.d("initDB", "initDB_insertDBSourceMan03 :Load DBSourceMan03 Data");
        //Load DBSourceMan03 data from array
        String[] data = getResources().getStringArray(R.array.DBSourceMan03);

        //Split array data
        String[] tmpData;
        String music_id;
        String status;
        String genre_id;
        String genre_name;
        String artist_id;
        String artist_name;
        String title;
        String source_id;

        Log.d("initDB", "initDB_insertDBSourceMan03 :Split DBSourceMan03 Data begin");
        for (String tmp : data) {
            tmpData = tmp.split(",");
            music_id = tmpData[0];
            status = tmpData[1];
            genre_id = tmpData[2];
            genre_name = tmpData[3];
            artist_id = tmpData[4];
            artist_name = tmpData[5];
            title = tmpData[6];
            source_id = tmpData[7];

            Log.d("initDB", "music_id :" + music_id);
            Log.d("initDB", "status :" + status);
            Log.d("initDB", "genre_id :" + genre_id);
            Log.d("initDB", "genre_name :" + genre_name);
            Log.d("initDB", "artist_id :" + artist_id);
            Log.d("initDB", "artist_name :" + artist_name);
            Log.d("initDB", "title :" + title);
            Log.d("initDB", "source_id :" + source_id);

            Log.d("initDB", "insert data to MusicMaster table");
            insertMusicMaster(music_id, status, genre_id, genre_name, artist_id, artist_name, title, source_id);
        }
        Log.d("initDB", "initDB_insertDBSourceMan03 : end");


    }

    /**
     * Maps the eight arguments, in order, onto the first eight names in DbColumns.musicColumns and
     * inserts one MusicMaster row; the argument order must match the column order used in
     * createTables. A null argument is stored as SQL NULL.
     */
    public void insertMusicMaster(String music_id,
                                   String status,
                                   String genre_id,
                                   String genre_name,
                                   String artist_id,
                                   String artist_name,
                                   String title,
                                   String source_id) {

        String[] musicColumn = DbColumns.musicColumns;

        ContentValues contentValues = new ContentValues(8);
        contentValues.put(musicColumn[0], music_id);
        contentValues.put(musicColumn[1], status);
        contentValues.put(musicColumn[2], genre_id);
        contentValues.put(musicColumn[3], genre_name);
        contentValues.put(musicColumn[4], artist_id);
        contentValues.put(musicColumn[5], artist_name);
        contentValues.put(musicColumn[6], title);
        contentValues.put(musicColumn[7], source_id);

        // The row id or -1 returned by insert is not checked, so a failed insert goes unnoticed by
        // the caller.
        database.insert("MusicMaster", null, contentValues);


    }

}
