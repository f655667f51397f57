/*
 * Dialog button handler that leaves the app: it closes the dialog, brings up the home screen, then
 * ends its own process.
 */
package app.media;

import android.content.DialogInterface;
import android.content.Intent;

import com.obderen.fullscreencht.MainActivity;

public class ExitClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public ExitClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        activity.startActivity(intent);
        // Killing the process also drops every static value held in MainActivity and the other
        // classes.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
