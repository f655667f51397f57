/*
 * Dialog button listener whose click does nothing, leaving the dialog to close.
 */
package app.media;

import android.content.DialogInterface;

import com.obderen.fullscreencht.MainActivity;

public class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // No operation
    }

    /**
     * Accepts the activity but keeps no reference to it.
     */
    public NoOpClickListener(MainActivity activity) {
    }
}
