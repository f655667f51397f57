/*
 * Writes label and value, joined with nothing between them, as one debug log line under tag.
 */
package app.util;

import android.util.Log;

/**
 * Logging helper shared by the startup task and the startup screen.
 */
public class LogHelper {
    public static void debug(String label, String value, String tag) {
        Log.d(tag, label + value);
    }
}
