/*
 * Robolectric tests of BeginActivity's start-up work. On first run it loads the bundled string
 * arrays into the SQLite tables. It parses the config page into OnlineUpdateTask's static fields
 * and applies the page's cloud update and insert rows. Each test starts BeginActivity through
 * AppRunner, against either the CONFIG page or UNREACHABLE, and then reads begin.database and
 * begin.prefs. A second begin in the same test shows what a later start does to the same data.
 */
package com.obderen.fullscreencht;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.media.OnlineUpdateTask;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    /**
     * Returns one music_id's status, title and source_id as "status,title,source". It asserts
     * exactly one row, which is how the tests detect a duplicate insert.
     */
    private static String song(SQLiteDatabase db, String musicId) {
        try (Cursor c = db.rawQuery("select status, title, source_id from MusicMaster where music_id = ?", new String[]{musicId})) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            return c.getString(0) + "," + c.getString(1) + "," + c.getString(2);
        }
    }

    private static String opened(BeginActivity begin) {
        // Gives the class name of the activity BeginActivity asked to start next; each call takes
        // that intent off the queue.
        return shadowOf(begin).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstRunLoadsEveryArrayAndALaterRunSkipsTheLoad() throws Exception {
        BeginActivity begin = AppRunner.begin(AppRunner.UNREACHABLE);
        assertEquals(MainActivity.class.getName(), opened(begin));
        // After the first load the progress bar stops at 95 and the text shows "95%".
        assertEquals(95, begin.progressBar.getProgress());
        assertEquals("95%", begin.progressText.getText().toString());
        // The isInitDB preference is set by the first load, before the second start below.
        assertTrue(begin.prefs.getBoolean("isInitDB", false));

        Resources res = begin.getResources();
        int songs = 0;
        // MusicMaster must hold one row per entry of these eight arrays together, so the expected
        // row count is the sum of their lengths.
        for (int array : new int[]{R.array.PlaylistSource, R.array.DBSourceWoman01, R.array.DBSourceWoman02,
                R.array.DBSourceWoman03, R.array.DBSourceMan01, R.array.DBSourceMan02, R.array.DBSourceMan03,
                R.array.DBSourceGroup}) {
            songs += res.getStringArray(array).length;
        }
        assertEquals(songs, DatabaseUtils.queryNumEntries(begin.database, "MusicMaster"));
        assertEquals(res.getStringArray(R.array.PlaylistMaster).length, DatabaseUtils.queryNumEntries(begin.database, "PlaylistMaster"));
        assertEquals(res.getStringArray(R.array.PlaylistDetail).length, DatabaseUtils.queryNumEntries(begin.database, "PlaylistDetail"));
        assertEquals(0, DatabaseUtils.queryNumEntries(begin.database, "MyFavorite"));

        // A second start reuses the tables; the MusicMaster count is unchanged, so nothing was
        // loaded twice.
        BeginActivity again = AppRunner.begin(AppRunner.UNREACHABLE);
        assertEquals(MainActivity.class.getName(), opened(again));
        assertEquals(songs, DatabaseUtils.queryNumEntries(again.database, "MusicMaster"));

        // a startup screen that is gone before the task reports back is left alone
        OnlineUpdateTask gone = new OnlineUpdateTask(null, true, 0, 0, new boolean[10]);
        // Nothing is asserted here: the test passes only if neither call throws on a task built
        // with null.
        gone.onProgressUpdate(20);
        gone.onPostExecute(null);
    }

    @Test
    public void patchChangesItsRowOnceOnly() throws Exception {
        BeginActivity begin = AppRunner.begin(AppRunner.UNREACHABLE);
        // The first start leaves m0003 as "Paper Moon (Live)". A second run of the patch would
        // overwrite the "Edited" title, so the edit surviving shows the patch ran once.
        assertEquals("A,Paper Moon (Live),vidBallad05", song(begin.database, "m0003"));
        begin.database.execSQL("update MusicMaster set title = 'Edited' where music_id = 'm0003'");

        BeginActivity again = AppRunner.begin(AppRunner.UNREACHABLE);
        assertEquals("A,Edited,vidBallad05", song(again.database, "m0003"));
    }

    @Test
    public void configPageIsParsedAndAnUnreachableOneLeavesTheDefaults() throws Exception {
        AppRunner.begin(AppRunner.serve(AppRunner.CONFIG));
        // OnlineUpdateTask keeps the parsed page in static fields, and these are the CONFIG page's
        // values.
        assertEquals("2", OnlineUpdateTask.onlineVersion);
        assertTrue(OnlineUpdateTask.updateAvailable);
        assertEquals("market://details?id=com.obderen.fullscreencht", OnlineUpdateTask.updateUrl);
        assertEquals("yes|yes|yes", OnlineUpdateTask.showAd + "|" + OnlineUpdateTask.banner + "|" + OnlineUpdateTask.showOnline);
        assertEquals("Karaoke Lyrics|market://details?id=com.example.lyrics|com.example.lyrics",
                OnlineUpdateTask.recTitleOnline + "|" + OnlineUpdateTask.recUrlOnline + "|" + OnlineUpdateTask.recPkgOnline);
        assertEquals(0, OnlineUpdateTask.adTime);
        assertEquals("yes", OnlineUpdateTask.adFlag);
        assertEquals(1, OnlineUpdateTask.cloudUpdateDb);
        assertEquals(1, OnlineUpdateTask.cloudInsertDb);
        // Update and insert rows arrive as comma-separated lists matched by position: m0001 gets D
        // with source "null", and m0002 gets A with vidBallad22.
        assertEquals("m0001,m0002|D,A|null,vidBallad22",
                OnlineUpdateTask.updMusicNo + "|" + OnlineUpdateTask.updStatus + "|" + OnlineUpdateTask.updSource);
        assertEquals("m0017,m0018|pop,group|Pop Songs,Groups|a03,a07|Ivy Chen,Blue Sky|New Dawn,Hand in Hand|vidPopSong5,vidGroupSg3",
                String.join("|", OnlineUpdateTask.insMusicNo, OnlineUpdateTask.insGenreId, OnlineUpdateTask.insGenreName,
                        OnlineUpdateTask.insArtistId, OnlineUpdateTask.insArtistName, OnlineUpdateTask.insTitle, OnlineUpdateTask.insSource));

        // The unreachable page resets these fields to defaults even though the previous begin set
        // them, and start-up still goes on to MainActivity.
        BeginActivity offline = AppRunner.begin(AppRunner.UNREACHABLE);
        assertEquals("0", OnlineUpdateTask.onlineVersion);
        assertFalse(OnlineUpdateTask.updateAvailable);
        assertEquals("no", OnlineUpdateTask.adFlag);
        assertEquals(MainActivity.class.getName(), opened(offline));
    }

    @Test
    public void cloudUpdateChangesStatusAndSourceAndStoresItsVersion() throws Exception {
        BeginActivity begin = AppRunner.begin(AppRunner.serve(AppRunner.CONFIG));
        // "null" keeps the stored source
        assertEquals("D,Morning Rain,vidBallad01", song(begin.database, "m0001"));
        // m0002 keeps its title but takes vidBallad22 from the update.
        assertEquals("A,Quiet River,vidBallad22", song(begin.database, "m0002"));
        // UpdateVersion holds 1, the same as the page's cloudUpdateDb.
        assertEquals(1, begin.prefs.getInt("UpdateVersion", 0));
    }

    @Test
    public void cloudInsertAddsActiveRowsOnceAndStoresItsVersion() throws Exception {
        BeginActivity begin = AppRunner.begin(AppRunner.serve(AppRunner.CONFIG));
        // Both inserted rows are stored as active (status A), and InsertVersion holds 1, the same
        // as cloudInsertDb.
        assertEquals("A,New Dawn,vidPopSong5", song(begin.database, "m0017"));
        assertEquals("A,Hand in Hand,vidGroupSg3", song(begin.database, "m0018"));
        assertEquals(1, begin.prefs.getInt("InsertVersion", 0));

        // A second start with the same page must still leave exactly one m0017 row, since song()
        // fails on two.
        BeginActivity again = AppRunner.begin(AppRunner.serve(AppRunner.CONFIG));
        assertEquals("A,New Dawn,vidPopSong5", song(again.database, "m0017"));
    }
}
