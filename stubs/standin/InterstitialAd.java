/*
 * Stand-in for an ad service's interstitial ad: a plain full-screen dialog with a word on it, no
 * network. A tap or Back closes it.
 */
package standin;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class InterstitialAd extends Dialog {
    public InterstitialAd(Context context) {
        super(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        TextView text = new TextView(context);
        text.setText("Advertisement");
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(v -> dismiss());
        setContentView(text);
    }
}
