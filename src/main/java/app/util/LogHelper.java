package app.util;

import android.util.Log;

/**
 * Small logging helpers shared by the startup task, the startup screen and the player listeners.
 */
public class LogHelper {
    public static void debug(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
