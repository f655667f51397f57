/*
 * Dialog button handler that opens the address in the URLgive5Stars string resource with a view
 * intent, letting the system pick an app to show it.
 */
package app.media;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

public class RateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public RateClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Rate app
        try {
                Intent intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(activity.getString(R.string.URLgive5Stars)));
                // If no app can handle the intent, the exception is logged and the click does
                // nothing else.
                activity.startActivity(intent);
            } catch (Exception e)
            {       Log.d("error", e.toString());
            }
    }
}
