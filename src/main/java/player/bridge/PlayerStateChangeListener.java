/*
 * Handles player state callbacks that arrive as numbered Binder transactions and turns them into
 * app reactions. onTransact checks the interface token and reads any arguments. For some codes it
 * reaches the concrete adapter's listener to change the activity's error view or advance a
 * playlist. Several cases read and write static MainActivity state (index, sequence mode, played
 * states, player reference), which these callbacks share with the activity.
 */
package player.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import com.obderen.fullscreencht.MainActivity;

public interface PlayerStateChangeListener extends IInterface
{

    public static abstract class Stub extends Binder
        implements PlayerStateChangeListener
    {

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) 
            throws RemoteException
        {
            // Codes not handled below fall through to Binder's default handling after the switch.
            switch(code)
            {
            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                return true;

            case 1:
            {
                // enforceInterface throws if the caller's token differs from this descriptor, so
                // such calls never reach the handler body.
                data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                // The cast requires the concrete stub to be a PlayerStateChangeListenerAdapter;
                // any other subclass fails here with ClassCastException.
                MainActivity.PlayerStateListener listener = ((PlayerStateChangeListenerAdapter) this).listener;
                // Hides the error view, which code 6 may have shown for an earlier video.
                listener.getActivity().errorView.setVisibility(View.GONE);
                Log.d("player", "Loading");
                reply.writeNoException();
                return true;
            }

            case 2:
            {
                data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                // The loaded video's id is read and ignored.
                data.readString();
                Log.d("player", "Loading");
                reply.writeNoException();
                return true;
            }

            case 3:
            {
                data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                reply.writeNoException();
                return true;
            }

            case 4:
            {
                data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                Log.d("player", "Video_Started");
                reply.writeNoException();
                return true;
            }

            case 5:
            {
                data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                MainActivity.PlayerStateListener listener = ((PlayerStateChangeListenerAdapter) this).listener;
                Log.d("player", "Video_ended");
                // In player playlist mode the embedded player is moved on; otherwise the app picks
                // the next video from MainActivity's static index state.
                if (!listener.getActivity().playerPlaylistMode)
                {
                    // Advance the app's own playlist according to the sequence mode
                    int sequence = MainActivity.playlistSequence;
                    if (sequence == 0)
                    {
                        // In sequence mode 0, ending on the last index stores played state 2 and
                        // starts nothing; otherwise playVideo gets the current index and mode
                        // argument 1.
                        if (MainActivity.currentIndex == MainActivity.lastIndex)
                        {
                            MainActivity.playedStates[MainActivity.lastIndex] = 2;
                        }
                        else
                        {
                            MainActivity.playVideo(MainActivity.currentIndex, 1);
                        }
                    }
                    else if (sequence != 1)
                    {
                        Log.d("playlist", "UnKnow playlistSequence");
                    }
                    else
                    {
                        MainActivity.playVideo(MainActivity.currentIndex, 3);
                    }
                    // Runs after every non-playlist branch so list rows show the updated state.
                    MainActivity.searchAdapter.notifyDataSetChanged();
                }
                else
                {
                    YouTubePlayer player = MainActivity.youTubePlayer;
                    try
                    {
                        player.embeddedPlayer.next();
                    }
                    catch(RemoteException e)
                    {
                        // next() declares RemoteException, so it is rethrown unchecked.
                        throw new WrappedRemoteException(e);
                    }
                }
                reply.writeNoException();
                return true;
            }

            case 6:
            {
                data.enforceInterface("com.google.android.youtube.player.internal.IPlayerStateChangeListener");
                String reasonName = data.readString();
                // UNKNOWN is the fallback: valueOf throws IllegalArgumentException for a name such
                // as "FOO" and NullPointerException for null, and both leave reason unchanged.
                PlayerErrorReason reason = PlayerErrorReason.UNKNOWN;
                try
                {
                    reason = PlayerErrorReason.valueOf(reasonName);
                }
                catch(IllegalArgumentException | NullPointerException e) { }
                MainActivity.PlayerStateListener listener = ((PlayerStateChangeListenerAdapter) this).listener;
                Log.d("playerError => ", reason.toString());
                // Only NOT_PLAYABLE shows the error view; other reasons are just logged.
                if (reason == PlayerErrorReason.NOT_PLAYABLE)
                {
                    listener.getActivity().errorView.setVisibility(View.VISIBLE);
                }
                if (reason == PlayerErrorReason.UNEXPECTED_SERVICE_DISCONNECTION)
                {
                    // Clearing the shared player reference lets later code see that no player is
                    // connected.
                    MainActivity.youTubePlayer = null;
                }
                reply.writeNoException();
                return true;
            }
            }
            return super.onTransact(code, data, reply, flags);
        }

        public IBinder asBinder()
        {
            return this;
        }

        public Stub()
        {
            // Registers this object under the descriptor, so a local queryLocalInterface with it
            // returns this instance.
            attachInterface(this, "com.google.android.youtube.player.internal.IPlayerStateChangeListener");
        }
    }
}
