/*
 * Countdown timer that waits out its whole duration and then, in onFinish, recommends another app.
 * It checks whether the package named by OnlineUpdateTask.recPkgOnline is installed and, only if
 * it is not, inflates the recommend layout and fills it with a gift icon,
 * OnlineUpdateTask.recTitleOnline and a fixed tip. It then shows that layout in a themed alert
 * dialog. The OnlineUpdateTask fields and MainActivity.appContext are read only at finish time, so
 * they must be set before the countdown ends, and the caller must call start() for anything to
 * happen.
 */
package app.media;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

public class RecommendDialogTimer extends CountDownTimer {
    public final MainActivity activity;

    /**
     * Ticks are ignored; only the end of the countdown matters.
     */
    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Only recommend the other app when it is not installed yet
        PackageManager packageManager = MainActivity.appContext.getPackageManager();
        boolean installed = true;
        // getPackageInfo throws NameNotFoundException when recPkgOnline is absent; that is the
        // only path that clears installed, so any other outcome shows no dialog.
        try {
            packageManager.getPackageInfo(OnlineUpdateTask.recPkgOnline, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        if (!installed) {
            LayoutInflater inflater = LayoutInflater.from(MainActivity.appContext);
            // Inflated without a parent; the dialog attaches the view itself through setView.
            View alertDialogView = inflater.inflate(R.layout.recommend, null);

            ImageView imageView = alertDialogView.findViewById(R.id.imageRecommend1);
            imageView.setBackgroundColor(Color.LTGRAY);
            imageView.setImageResource(R.drawable.icon_gift);

            TextView textRecommend = alertDialogView.findViewById(R.id.textRecommend);
            textRecommend.setText(OnlineUpdateTask.recTitleOnline);

            TextView textRecommendTip = alertDialogView.findViewById(R.id.textRecommendTip);
            textRecommendTip.setText(R.string.e_string_market1);

            // The ContextThemeWrapper applies the AlertDialogCustom style to a dialog built from
            // the application context.
            AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(MainActivity.appContext, R.style.AlertDialogCustom));
            builder.setTitle(R.string.e_otherapp)
                    .setView(alertDialogView)
                    .setPositiveButton(MainActivity.appContext.getResources().getString(R.string.e_menu_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // Opens the address held in recUrlOnline with any app that handles
                            // ACTION_VIEW.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(OnlineUpdateTask.recUrlOnline));
                            MainActivity.appContext.startActivity(intent);
                        }
                    })
                    .setNegativeButton(MainActivity.appContext.getString(R.string.e_string_search_exit), new DialogInterface.OnClickListener() {
                        // An empty handler still closes the dialog, since AlertDialog buttons
                        // dismiss it after their listener runs.
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        }
    }

    /**
     * millisInFuture is the delay before onFinish shows the dialog; countDownInterval only paces
     * onTick, which does nothing, so e.g. (activity, 30000, 1000) shows it once after 30 seconds.
     */
    public RecommendDialogTimer(MainActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
}
