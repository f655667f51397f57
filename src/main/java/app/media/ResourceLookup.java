/*
 * Looks up this app's resources by name at run time through getIdentifier, returning a fallback
 * when a name has no match instead of failing.
 */
package app.media;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

public class ResourceLookup {
    public Drawable getDrawableByName(String tag) {
        String packageName = MainActivity.appContext.getPackageName();

        int resID = MainActivity.appContext.getResources().getIdentifier(tag, "drawable",
                packageName);
        // getIdentifier returns 0 for an unknown name, so e.g. tag "jazz" with no drawable of that
        // name yields default_genre.
        if (resID == 0) {
            return ContextCompat.getDrawable(MainActivity.appContext, R.drawable.default_genre);
        } else {
            return ContextCompat.getDrawable(MainActivity.appContext, resID);
        }
    }


    public String getStringByName(String tag) {
        String packageName = MainActivity.appContext.getPackageName();

        int resID = MainActivity.appContext.getResources().getIdentifier(tag, "string",
                packageName);
        // With no matching string resource, the tag itself is returned as the text.
        if (resID == 0) {
            return tag;
        } else {

            return MainActivity.appContext.getString(resID);
        }
    }
}
