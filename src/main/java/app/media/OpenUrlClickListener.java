/*
 * Dialog button listener that, on click, opens its stored url through an ACTION_VIEW intent
 * started from the given activity.
 */
package app.media;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.obderen.fullscreencht.MainActivity;

public class OpenUrlClickListener implements DialogInterface.OnClickListener{
    public final MainActivity activity;
    public final String url;

    public OpenUrlClickListener(MainActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If no installed app handles the parsed address, startActivity throws
        // ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
