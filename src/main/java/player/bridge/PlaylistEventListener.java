/*
 * Handles playlist navigation callbacks arriving as Binder transactions and only logs them. Codes
 * 1 and 2 log a previous or next video, and code 3 logs the playlist end. Each of these writes a
 * no-exception reply. Unhandled codes go to Binder's default handling.
 */
package player.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

public interface PlaylistEventListener extends IInterface
{

    public static abstract class Stub extends Binder
        implements PlaylistEventListener
    {

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
        {
            switch(code)
            {
            // Though listed first, default still only catches codes with no case, and it returns
            // Binder's result without reaching the shared tail below.
            default:
                return super.onTransact(code, data, reply, flags);

            // INTERFACE_TRANSACTION is answered with the descriptor.
            case INTERFACE_TRANSACTION:
                reply.writeString("com.google.android.youtube.player.internal.IPlaylistEventListener");
                return true;

            case 1:
                data.enforceInterface("com.google.android.youtube.player.internal.IPlaylistEventListener");
                Log.d("player", "Previous Video");
                reply.writeNoException();
                return true;

            case 2:
                data.enforceInterface("com.google.android.youtube.player.internal.IPlaylistEventListener");
                Log.d("player", "Next Video");
                reply.writeNoException();
                return true;

            case 3:
                data.enforceInterface("com.google.android.youtube.player.internal.IPlaylistEventListener");
                // Breaks to the shared tail after the switch; code 3 is the only path that reaches
                // it.
                break;
            }
            Log.d("player", "Playlist Ended");
            reply.writeNoException();
            return true;
        }

        public IBinder asBinder()
        {
            return this;
        }

        public Stub()
        {
            attachInterface(this, "com.google.android.youtube.player.internal.IPlaylistEventListener");
        }
    }
}
