/*
 * Dialog button handler that only closes its dialog; the activity passed to the constructor is not
 * kept.
 */
package app.media;

import android.content.DialogInterface;

import com.obderen.fullscreencht.MainActivity;

public class DismissClickListener implements DialogInterface.OnClickListener {

    public DismissClickListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
