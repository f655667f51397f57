/*
 * Receives fullscreen-change callbacks over Binder IPC and rearranges the main activity's layout
 * in response. Transaction 1 carries an int flag. The flag is stored in the activity's playerReady
 * field and then chooses between a full-screen player layout and the normal layout. The handler
 * reads and writes MainActivity state directly, including the static youtubeStarted flag that
 * playback callbacks clear, so the result depends on which callbacks arrived earlier.
 */
package player.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import com.obderen.fullscreencht.MainActivity;
import com.obderen.fullscreencht.R;

public interface FullscreenListener extends IInterface
{
    public static abstract class FullscreenListenerStub extends Binder implements FullscreenListener
    {
        public FullscreenListenerStub()
        {
            // Binding this descriptor lets queryLocalInterface hand back this object to callers in
            // the same process.
            attachInterface(this, "com.google.android.youtube.player.internal.IOnFullscreenListener");
        }

        public IBinder asBinder()
        {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException
        {
            switch (code)
            {
                case INTERFACE_TRANSACTION:
                    reply.writeString("com.google.android.youtube.player.internal.IOnFullscreenListener");
                    return true;
                case 1:
                    // Throws SecurityException for a parcel written with a different descriptor,
                    // before any argument is read.
                    data.enforceInterface("com.google.android.youtube.player.internal.IOnFullscreenListener");
                    boolean fullscreen = data.readInt() != 0;

                    // The adapter subclass holds the activity that receives the callback
                    MainActivity activity = ((FullscreenListenerAdapter) this).listener;
                    activity.playerReady = fullscreen;
                    Log.d("onFullscreen", String.valueOf(activity.playerReady));

                    final DrawerLayout mainLayout = activity.findViewById(R.id.drawer_layout);
                    // Margins are cleared before both branches so neither layout keeps an earlier
                    // offset.
                    activity.youtubeLayoutParams.setMargins(0, 0, 0, 0);
                    // Example: flag 1 with youtubeStarted false hides the ad and drawer and fills
                    // the parent. Flag 0, or flag 1 while youtubeStarted is true, restores the
                    // drawer, ad and buttons.
                    if (activity.playerReady && !MainActivity.youtubeStarted) {
                        activity.adView.setVisibility(View.GONE);
                        mainLayout.setVisibility(View.GONE);
                        activity.youtubeLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                        activity.youtubeLayoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                    } else {
                        activity.adView.setVisibility(View.VISIBLE);
                        mainLayout.setVisibility(View.VISIBLE);
                        activity.expandPlayer(activity.youtubeLayoutParams);
                        activity.expandButton.setVisibility(View.GONE);
                        activity.viewResizeButton.setVisibility(View.VISIBLE);
                        activity.hidePlaylist();
                        activity.showPlayerLayout();
                    }
                    // This check runs after both branches, so the ad stays hidden even when the
                    // else branch has just made it visible.
                    if (MainActivity.adSwitch.equals("no")) {
                        activity.adView.setVisibility(View.GONE);
                    }
                    Log.d("playerSize: ",
                            "end -> FromPlayerSize = 0, CurrentPlaySize = " + MainActivity.viewMode + ", TargetPlaySize = 0");

                    reply.writeNoException();
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }
    }
}
