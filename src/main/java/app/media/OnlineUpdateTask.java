/*
 * Runs startup work off the main thread behind a progress bar, then opens MainActivity.
 * doInBackground may build and fill the local tables, then apply a one-time patch. It then
 * downloads a page, parses tagged values into static fields, and uses the two cloud version
 * numbers to decide whether to update or insert rows. It also checks the app version and whether a
 * promoted package is installed, reporting progress through publishProgress to onProgressUpdate,
 * after which onPostExecute starts MainActivity and finishes the BeginActivity.
 */
package app.media;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.util.Log;

import com.obderen.fullscreencht.BeginActivity;
import com.obderen.fullscreencht.MainActivity;

import app.util.LogHelper;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

//非同步背景工作類別, 做初始化資料檔, 並取得線上資料
@SuppressWarnings("deprecation")
public class OnlineUpdateTask extends AsyncTask<String, Integer, String> {
    // 連線時由 onlineData 賦值; onlineVersion 預設為0,表示網路連不到
    public static String onlineVersion = "0";
    /**
     * The static fields here are written by parseOnlineData and hold the last parsed values for
     * the whole process; a tag missing from the page leaves its field at the previous value.
     */
    public static String updateUrl = "";
    public static String showAd = "";
    public static String banner = "";
    public static String showOnline = "";

    //for 推廣
    public static String recTitleOnline = "";
    public static String recUrlOnline = "";
    public static String recPkgOnline = "";
    // for ad, 3 hours
    public static long adTime = 3*60*60*1000;
    /**
     * Recomputed only when the page has an adTime tag, from installTime plus adTime, which starts
     * at 3 hours (10,800,000 ms); without the tag it keeps its last value, initially "no".
     */
    public static String adFlag = "no";

    // for CloundDB
    public static int cloudUpdateDb = 0;
    /**
     * Compared with localInsertVersion in doInBackground, just as cloudUpdateDb is compared with
     * localDbVersion; with no tag both stay 0, so a local version of 0 or more never triggers that
     * work.
     */
    public static int cloudInsertDb = 0;
    //UpdateDB
    public static String updMusicNo;
    public static String updStatus, updSource;
    //InsertDB
    public static String insMusicNo, insGenreId, insGenreName, insArtistId, insArtistName, insTitle, insSource;

    /**
     * Weak so the task does not keep a finished BeginActivity alive; each callback reads it again,
     * and the UI callbacks return if it is gone.
     */
    public WeakReference<BeginActivity> activityRef;
    /**
     * True skips the table creation and initial inserts in doInBackground.
     */
    public boolean skipInit;
    /**
     * Only index 0 is read: false runs the patch step.
     */
    public boolean[] dbFlags;
    /**
     * Compared with cloudUpdateDb and cloudInsertDb; when either step runs, the cloud value is
     * saved to the activity and to prefs.
     */
    public int localDbVersion, localInsertVersion;
    /**
     * Stays 0 if reading the package info fails, which makes any positive online version count as
     * newer.
     */
    public static int installedVersionCode;

    // 檢測及是否安裝AppPackage
    public static boolean updateAvailable = false;
    /**
     * Set by probing the package manager for recPkgOnline.
     */
    public static  boolean isInstalled = false;

    /**
     * The page that doInBackground fetches and parses.
     */
    public String onlineUrl ="https://config.example/Android/FullScreenCht20210105.html";

    /**
     * Only calls super; nothing is prepared before the background work.
     */
    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * Every step sits inside one try, so the first exception skips all remaining steps, yet
     * progress 95 is still published and null returned, so onPostExecute always opens
     * MainActivity.
     */
    @Override
    public String doInBackground(String... strings) {
        BeginActivity activity = activityRef.get();
        // 處理資料庫作業

        try {
            // Progress values climb from 20 to 95 across the steps, and each one drives both the
            // bar and the percentage text.
            publishProgress(20);

            // Order matters here: tables first, then the playlist data, then the seven source
            // inserts; isInitDB is saved only after all of them return, so a failure part-way
            // leaves the saved flag unset.
            if (!skipInit) {
                activity.createTables();
                publishProgress(30);

                //for playlist
                activity.insertPlaylistData();
                publishProgress(35);

                activity.insertDBSourceWoman01();
                publishProgress(40);
                activity.insertDBSourceWoman02();
                publishProgress(45);
                activity.insertDBSourceWoman03();
                publishProgress(50);
                activity.insertDBSourceMan01();
                publishProgress(55);
                activity.insertDBSourceMan02();
                publishProgress(60);
                activity.insertDBSourceMan03();

                publishProgress(65);
                activity.insertDBSourceGroup();
                publishProgress(70);
                Log.d("initDB","initDBFinish()");
                activity.isInitDB = true;
                // apply writes the preference in the background, while the in-memory isInitDB
                // above is already true for the running activity.
                activity.prefs.edit().putBoolean("isInitDB", true).apply();
            }

            // dbFlags[0] 為 false 時更新資料庫
            if (!dbFlags[0]) {
                // markPatchDone is reached only if applyPatch20200925 returns without throwing.
                publishProgress(75);
                activity.applyPatch20200925();
                publishProgress(80);
                activity.markPatchDone();
            }

            // 取得線上最新資料並解析
            String onlineData = fetchOnlineData(onlineUrl);
            // Parsing must come before the checks below, because it sets cloudUpdateDb,
            // cloudInsertDb, onlineVersion and recPkgOnline, which they read.
            parseOnlineData(onlineData);

            // cloud update
            boolean needUpdate = (localDbVersion < cloudUpdateDb);
            // Example: localDbVersion 3 and a page with DBUpdate 4 runs updateFromCloud, then
            // stores 4 in the activity and under UpdateVersion in prefs.
            if(needUpdate){
                Log.d("DBStatus = ","need update DB -> "+localDbVersion+":"+cloudUpdateDb);
                activity.updateFromCloud();
                activity.updateVersion = cloudUpdateDb;
                activity.prefs.edit().putInt("UpdateVersion", activity.updateVersion).apply();
                Log.d("DBStatus","updateDBFinish()");

            }else{
                Log.d("DBStatus = ","no need to update DB -> "+localDbVersion+":"+cloudUpdateDb);
            }

            // cloud insert
            boolean needInsert = (localInsertVersion < cloudInsertDb);
            // Same pattern as the update step, using insertDB2 and the InsertVersion preference.
            if(needInsert){
                Log.d("DBStatus = ","need to insert new data -> "+localInsertVersion+":"+cloudInsertDb);
                activity.insertDB2();
                activity.insertVersion = cloudInsertDb;
                activity.prefs.edit().putInt("InsertVersion", activity.insertVersion).apply();
                Log.d("DBStatus","insertDBFinish()");

            }else{
                Log.d("DBStatus = ","no need to insert new data -> "+localInsertVersion+":"+cloudInsertDb);
            }

            //Application 版本自動檢測及更新
            //get version
            try {
                // versionCode is the deprecated int version, covered by the class's deprecation
                // suppression.
                installedVersionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                e.printStackTrace();
            }

            //進行Application版本檢測及更新
            if (Integer.parseInt(onlineVersion) > installedVersionCode) {
                // Example: page version 12 with installed code 11 sets the flag; it is never reset
                // to false here, and a non-numeric version throws into the outer catch.
                updateAvailable = true;
            }
            //判斷指定的App Package是否已安裝....熱門推廣用
            String targetPkg = recPkgOnline;
            PackageManager packageManager = activity.getPackageManager();
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent; only
                // that exception is turned into false.
                packageManager.getPackageInfo(targetPkg, PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isInstalled = false;
            }

            Log.d("isInstalled","isInstalled = "+isInstalled);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached even after an exception, so the bar always ends at 95 before onPostExecute.
        publishProgress(95);
        return null;
    }


    //非同步背景工作類別使用,取得線上(online)資料字串
    public final String fetchOnlineData(String url){
        // Returns the page body with line breaks removed, an empty string for any non-200 status,
        // or the exception's text when connecting or reading fails; parseOnlineData stops at once
        // unless that text holds a version tag.
        String onlineData = "";
        HttpURLConnection conn = null;
        try {
            URL httpUrl = new URL(url);
            conn = (HttpURLConnection) httpUrl.openConnection();
            // Each timeout is 5000 ms, so with no network the connect and the read each wait at
            // most about 5 s.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            conn.setDoInput(true);
            conn.setRequestMethod("GET");

            conn.connect(); // 連結網址

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {// 當回應碼等於 HTTP_OK 時,才讀取網頁內容
                // 將網頁內容存放至 onlineData
                InputStream input = conn.getInputStream();
                BufferedReader br = new BufferedReader(new InputStreamReader(input));
                StringBuilder sb = new StringBuilder();
                String line;
                // readLine strips line endings, so lines are joined with nothing between them, and
                // a tag split across lines is still found.
                while ((line = br.readLine()) != null)
                    sb.append(line);
                br.close();
                input.close();
                onlineData = sb.toString();
            } else {
                onlineData = "";
            }
        } catch (Exception e) {
            onlineData = e.toString();
        } finally {
            // disconnecting also closes the streams on every path
            if (conn != null) {
                conn.disconnect();
            }
        }
        LogHelper.debug("onlineData = ",onlineData,"onlineData");
        return onlineData;
    }

    // 背景工作完成後開啟 MainActivity
    @Override
    public void onPostExecute(String result) {
        // Runs on the main thread after doInBackground returns; the result is always null and is
        // not used.
        super.onPostExecute(result);
        BeginActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.progressBar.setProgress(95);

        // Create an Intent that will start MainActivity.
        Intent mainIntent = new Intent();
        mainIntent.setClass(activity, MainActivity.class);
        activity.startActivity(mainIntent);
        // Finishing BeginActivity removes it from the back stack, so Back from MainActivity does
        // not return to the loading screen.
        activity.finish();
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        BeginActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // values[0] is the single number passed to publishProgress, shown both on the bar and as
        // text such as "45%".
        activity.progressBar.setProgress(values[0]);
        activity.progressText.setText(values[0] + "%");
    }

    /**
     * The skip flag, local versions and flags are stored for doInBackground to read; the activity
     * is only wrapped in a weak reference.
     */
    public OnlineUpdateTask(BeginActivity activity, boolean skip, int localDbVersion, int localInsertVersion, boolean[] dbFlags){
        this.activityRef = new WeakReference<>(activity);
        this.skipInit = skip;
        this.localDbVersion = localDbVersion;
        this.localInsertVersion = localInsertVersion;
        this.dbFlags = dbFlags;
    }

    /**
     * Extracts tagged values from the page by plain string search, not an XML parser. Each opening
     * tag found cuts strHtml to the text after it, and the value runs to the next matching closing
     * tag, so tags must appear in the order searched here; a tag placed before one already found
     * is missed. Example: "<version>7</version><showAd>yes</showAd>" sets onlineVersion "7", finds
     * no updateUrl and leaves the text as is, then sets showAd "yes".
     */
    public final void parseOnlineData(String aResource) {
        int i, j;
        final String strVersion1 = "<version>";
        final String strVersion2 = "</version>";

        final String strUpdateUrl1 = "<updateUrl>";
        final String strUpdateUrl2 = "</updateUrl>";

        final String strShowAd1 = "<showAd>";
        final String strShowAd2 = "</showAd>";

        final String strBanner1 = "<Banner>";
        final String strBanner2 = "</Banner>";

        final String strShowOnline1 = "<showOnline>";
        final String strShowOnline2 = "</showOnline>";

        //for rec
        final String strRecTitleOnline1 = "<RecTitleOnline>";
        final String strRecTitleOnline2 = "</RecTitleOnline>";

        final String strRecUrlOnline1 = "<RecUrlOnline>";
        final String strRecUrlOnline2 = "</RecUrlOnline>";

        final String strRecPkgOnline1 = "<RecPkgOnline>";
        final String strRecPkgOnline2 = "</RecPkgOnline>";

        //for  interstitial
        final String strAdTime1 = "<adTime>";
        final String strAdTime2 = "</adTime>";

        //for  CloudDB
        final String strDBUpdate1 = "<DBUpdate>";
        final String strDBUpdate2 = "</DBUpdate>";

        final String strDBInsert1 = "<DBInsert>";
        final String strDBInsert2 = "</DBInsert>";

        //for UpdateDB
        final String strUpdMusicNo1 = "<updMusicNo>";
        final String strUpdMusicNo2 = "</updMusicNo>";
        final String strUpdStatus1 = "<updStatus>";
        final String strUpdStatus2 = "</updStatus>";
        final String strUpdSource1 = "<updSource>";
        final String strUpdSource2 = "</updSource>";

        //for InsertDB
        final String strInsMusicNo1 = "<insMusicNo>";
        final String strInsMusicNo2 = "</insMusicNo>";
        final String strInsGenreId1 = "<insGenreId>";
        final String strInsGenreId2 = "</insGenreId>";
        final String strInsGenreName1 = "<insGenreName>";
        final String strInsGenreName2 = "</insGenreName>";
        final String strInsArtistId1 = "<insArtistId>";
        final String strInsArtistId2 = "</insArtistId>";
        final String strInsArtistName1 = "<insArtistName>";
        final String strInsArtistName2 = "</insArtistName>";
        final String strInsTitle1 = "<insTitle>";
        final String strInsTitle2 = "</insTitle>";
        final String strInsSource1 = "<insSource>";
        final String strInsSource2 = "</insSource>";


        // Read only by the adTime step, for installTime.
        BeginActivity activity = activityRef.get();

        String strHtml = aResource;
        // Empty input, as from a non-200 response, leaves every static field unchanged.
        if (strHtml.length() == 0)
            return;

        // 1.Version
        i =strHtml.indexOf(strVersion1);
        if (i == -1)  // 找不到版本標籤就結束解析
            return;
        // 將 strHtml 第一次出現的 strVersion1 以後的字元存回 strHtml
        i += strVersion1.length();
        strHtml = strHtml.substring(i);
        // If the closing tag is absent, indexOf gives -1 and substring throws, which ends parsing
        // and the rest of doInBackground through its catch.
        j = strHtml.indexOf(strVersion2);
        onlineVersion = strHtml.substring(0, j);
        Log.d("onlineData","version = "+onlineVersion);

        // 2.UpdateUrl
        i =strHtml.indexOf(strUpdateUrl1);
        if (i != -1) {   // 如果找得到, 取得Url
            // 將 strHtml 第一次出現的 strUpdateUrl1 以後的字元存回 strHtml
            i = i + strUpdateUrl1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strUpdateUrl2);
            updateUrl = strHtml.substring(0, j);
            LogHelper.debug("updateurl = ", updateUrl, "onlineData");
        }

        // 3.ShowAd
        i =strHtml.indexOf(strShowAd1);
        if (i != -1) {   // 如果找得到, 取得 showAd
            // 將 strHtml 第一次出現的 strShowAd1 以後的字元存回 strHtml
            i = i + strShowAd1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strShowAd2);
            showAd = strHtml.substring(0, j);
            LogHelper.debug("showAd = ", showAd, "onlineData");
        }

        // 4.Banner
        i =strHtml.indexOf(strBanner1);
        if (i != -1) {   // 如果找得到, 取得 Banner
            // 將 strHtml 第一次出現的 strBanner1 以後的字元存回 strHtml
            i = i + strBanner1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strBanner2);
            banner = strHtml.substring(0, j);
            LogHelper.debug("Banner = ", banner, "onlineData");
        }

        // 5.showOnline
        i =strHtml.indexOf(strShowOnline1);
        if (i != -1) {   // 如果找得到, 取得 showOnline
            // 將 strHtml 第一次出現的 strShowOnline1 以後的字元存回 strHtml
            i = i + strShowOnline1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strShowOnline2);
            showOnline = strHtml.substring(0, j);
            LogHelper.debug("showOnline = ", showOnline, "onlineData");
        }

        //------推廣some app--------------------------------------------------------------
        // 6.get strRecTitleOnline
        i =strHtml.indexOf(strRecTitleOnline1);
        if (i != -1) {   // 如果找得到, 取得title
            // 將 strHtml 第一次出現的 strRecTitleOnline1 以後的字元存回 strHtml
            i = i + strRecTitleOnline1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strRecTitleOnline2);
            recTitleOnline = strHtml.substring(0, j);
            LogHelper.debug("strRecTitleOnline = ", recTitleOnline, "onlineData");
        }

        // 7.get strRecUrlOnline
        i =strHtml.indexOf(strRecUrlOnline1);
        if (i != -1) {   // 如果找得到, 取得Url
            // 將 strHtml 第一次出現的 strRecUrlOnline1 以後的字元存回 strHtml
            i = i + strRecUrlOnline1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strRecUrlOnline2);
            recUrlOnline = strHtml.substring(0, j);
            LogHelper.debug("RecUrlOnline = ", recUrlOnline, "onlineData");
        }

        // 8.get strRecPkgOnline
        i =strHtml.indexOf(strRecPkgOnline1);
        if (i != -1) {   // 如果找得到, 取得PackageName
            // 將 strHtml 第一次出現的 strRecPkgOnline1 以後的字元存回 strHtml
            i = i + strRecPkgOnline1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strRecPkgOnline2);
            recPkgOnline = strHtml.substring(0, j);
            LogHelper.debug("RecPkgOnline = ", recPkgOnline, "onlineData");
        }

        // 9.get adTime時間 (ms), 安裝後經過此時間才出現廣告
        i =strHtml.indexOf(strAdTime1);
        if (i != -1) {   // 如果找得到, 取得 adTime
            // 將 strHtml 第一次出現的 strAdTime1 以後的字元存回 strHtml
            i = i + strAdTime1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strAdTime2);
            // Must be a whole number of milliseconds, or parseLong throws.
            adTime = Long.parseLong(strHtml.substring(0, j));
            Log.d("onlineData","adTime = "+adTime);
            // 安裝時間加上 adTime 已過現在的系統時間,才出現廣告
            long installT = activity.installTime;
            // Example: adTime 10800000 (3 hours) with an install 2 hours ago gives +1 hour, so
            // adFlag stays "no"; after 3 hours the result is zero or below and adFlag becomes
            // "yes".
            long intervalTime = installT + adTime - System.currentTimeMillis() ;
            Log.d("onlineData","interval = "+intervalTime);

            if(intervalTime > 0){
                adFlag = "no";
            }else{
                adFlag = "yes";
            }
            Log.d("onlineData","adFlag = "+adFlag);
        }

        //------CloudDB--------------------------------------------------------------
        // .get DB Update Version Number
        i =strHtml.indexOf(strDBUpdate1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strDBUpdate1 以後的字元存回 strHtml
            i = i + strDBUpdate1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strDBUpdate2);
            // Must be an integer, or parseInt throws; doInBackground compares it with
            // localDbVersion.
            cloudUpdateDb = Integer.parseInt(strHtml.substring(0, j));
            Log.d("onlineData","CloundUpdateDB = "+cloudUpdateDb);
        }

        // .get DB Insert Version Number
        i =strHtml.indexOf(strDBInsert1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strDBInsert1 以後的字元存回 strHtml
            i = i + strDBInsert1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strDBInsert2);
            // Same rule as DBUpdate, compared with localInsertVersion.
            cloudInsertDb = Integer.parseInt(strHtml.substring(0, j));
            Log.d("onlineData","CloundInsertDB = "+cloudInsertDb);
        }
        //------UpdateDB--------------------------------------------------------------
        // .get  updMusicNo
        i =strHtml.indexOf(strUpdMusicNo1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strUpdMusicNo1 以後的字元存回 strHtml
            i = i + strUpdMusicNo1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strUpdMusicNo2);
            updMusicNo = strHtml.substring(0, j);
            Log.d("onlineData","updMusicNo = "+updMusicNo);
        }

        //     .get updStatus
        i =strHtml.indexOf(strUpdStatus1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strUpdStatus1 以後的字元存回 strHtml
            i = i + strUpdStatus1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strUpdStatus2);
            updStatus = strHtml.substring(0, j);
            Log.d("onlineData","updStatus = "+updStatus);
        }

        //     .get updSource
        i =strHtml.indexOf(strUpdSource1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strUpdSource1 以後的字元存回 strHtml
            i = i + strUpdSource1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strUpdSource2);
            updSource = strHtml.substring(0, j);
            Log.d("onlineData","updSource = "+updSource);
        }

        //------InsertDB--------------------------------------------------------------
        i =strHtml.indexOf(strInsMusicNo1);
        // The insert fields use the same cut-and-search order, so in the page they must come after
        // the update fields.
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsMusicNo1 以後的字元存回 strHtml
            i = i + strInsMusicNo1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsMusicNo2);
            insMusicNo = strHtml.substring(0, j);
            LogHelper.debug("insMusicNo = ", insMusicNo, "onlineData");
        }

        i =strHtml.indexOf(strInsGenreId1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsGenreId1 以後的字元存回 strHtml
            i = i + strInsGenreId1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsGenreId2);
            insGenreId = strHtml.substring(0, j);
            LogHelper.debug("insGenreId = ", insGenreId, "onlineData");
        }

        i =strHtml.indexOf(strInsGenreName1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsGenreName1 以後的字元存回 strHtml
            i = i + strInsGenreName1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsGenreName2);
            insGenreName = strHtml.substring(0, j);
            LogHelper.debug("insGenreName = ", insGenreName, "onlineData");
        }

        i =strHtml.indexOf(strInsArtistId1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsArtistId1 以後的字元存回 strHtml
            i = i + strInsArtistId1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsArtistId2);
            insArtistId = strHtml.substring(0, j);
            LogHelper.debug("insArtistId = ", insArtistId, "onlineData");
        }

        i =strHtml.indexOf(strInsArtistName1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsArtistName1 以後的字元存回 strHtml
            i = i + strInsArtistName1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsArtistName2);
            insArtistName = strHtml.substring(0, j);
            LogHelper.debug("insArtistName = ", insArtistName, "onlineData");
        }
        //insTitle
        i =strHtml.indexOf(strInsTitle1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsTitle1 以後的字元存回 strHtml
            i = i + strInsTitle1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsTitle2);
            insTitle = strHtml.substring(0, j);
            LogHelper.debug("insTitle = ", insTitle, "onlineData");
        }
        //insSource
        i =strHtml.indexOf(strInsSource1);
        if (i != -1) {   // 如果找得到, 取得
            // 將 strHtml 第一次出現的 strInsSource1 以後的字元存回 strHtml
            i = i + strInsSource1.length();
            strHtml = strHtml.substring(i);
            j = strHtml.indexOf(strInsSource2);
            insSource = strHtml.substring(0, j);
            LogHelper.debug("insSource = ", insSource, "onlineData");
        }
    }
}
