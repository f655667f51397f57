/*
 * Receives playback-state callbacks over Binder IPC and mirrors them into the main activity's
 * play/pause button and the per-entry played states of its list. Codes 1 and 2 handle playing and
 * paused. Code 3 only logs, and codes 4 and 5 read an int argument without using it. The playing
 * branch clears the static MainActivity.youtubeStarted flag, which the fullscreen handler checks,
 * so a later fullscreen callback can take its full-screen branch. Every piece of state touched
 * here is static in MainActivity or reached through the adapter's listener reference.
 */
package player.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.obderen.fullscreencht.MainActivity;

public interface PlaybackEventListener extends IInterface
{
    public static abstract class PlaybackEventListenerStub extends Binder implements PlaybackEventListener
    {
        public PlaybackEventListenerStub()
        {
            attachInterface(this, "com.google.android.youtube.player.internal.IPlaybackEventListener");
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
                    reply.writeString("com.google.android.youtube.player.internal.IPlaybackEventListener");
                    return true;
                // Example: with currentIndex 3, playedStates[3] becomes 1 and the list redraws.
                // The pause icon is set even when currentIndex is negative, because that step sits
                // outside the index check.
                case 1: {
                    data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                    // The adapter subclass holds the listener that receives the callback
                    MainActivity.PlaybackListener listener = ((PlaybackEventListenerAdapter) this).listener;
                    Log.d("player", "playing");
                    // Clearing this flag lets the next fullscreen-on callback hide the ad and
                    // drawer instead of restoring the normal layout.
                    MainActivity.youtubeStarted = false;
                    Log.d("playOnYoutube", String.valueOf(MainActivity.youtubeStarted));
                    MainActivity activity = listener.activity;
                    activity.playPauseButton.setImageDrawable(activity.pauseDrawable);
                    // A negative currentIndex means there is no current entry to mark.
                    if (MainActivity.currentIndex >= 0) {
                        // 1 marks the current entry as playing
                        MainActivity.playedStates[MainActivity.currentIndex] = 1;
                        // Makes the list rebind its rows so the changed played state is drawn.
                        MainActivity.searchAdapter.notifyDataSetChanged();
                    }
                    reply.writeNoException();
                    return true;
                }
                case 2: {
                    data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                    MainActivity.PlaybackListener listener = ((PlaybackEventListenerAdapter) this).listener;
                    Log.d("player", "Paused");
                    // Unlike the playing case, the button icon is changed only when an entry is
                    // current. With a negative index, nothing but the log line happens.
                    if (MainActivity.currentIndex >= 0) {
                        MainActivity activity = listener.activity;
                        activity.playPauseButton.setImageDrawable(activity.playDrawable);
                        // 2 marks the current entry as paused
                        MainActivity.playedStates[MainActivity.currentIndex] = 2;
                        MainActivity.searchAdapter.notifyDataSetChanged();
                    }
                    reply.writeNoException();
                    return true;
                }
                case 3:
                    data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                    Log.d("player", "Stopped");
                    reply.writeNoException();
                    return true;
                case 4:
                    data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                    // The int argument is read and discarded; logging is the only other effect.
                    data.readInt();
                    Log.d("player", "buffering");
                    reply.writeNoException();
                    return true;
                case 5:
                    data.enforceInterface("com.google.android.youtube.player.internal.IPlaybackEventListener");
                    // Same handling as code 4, minus the log line.
                    data.readInt();
                    reply.writeNoException();
                    return true;
            }
            // Codes not handled above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }
    }
}
