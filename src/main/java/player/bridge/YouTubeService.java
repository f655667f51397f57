/*
 * Client side of a remote service interface. Proxy wraps a service IBinder and turns
 * getPlayerService and setEnabled into blocking Binder transactions with codes 1 and 3. Each call
 * writes the interface token and any argument into a pooled parcel and sends it. It then rethrows
 * any exception the remote side reported, reads the result, and recycles both parcels in a finally
 * block.
 */
package player.bridge;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.IInterface;
import android.os.RemoteException;

public interface YouTubeService extends IInterface
{
    public static abstract class Stub extends Binder
        implements YouTubeService
    {

        public static final int NO_FLAGS = 0;

        public static final class Proxy
            implements YouTubeService
        {

            public final IBinder asBinder()
            {
                return remote;
            }

            public final IBinder getPlayerService()
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
                    // NO_FLAGS makes a blocking two-way call, so the reply parcel is filled when
                    // transact returns.
                    remote.transact(1, data, reply, NO_FLAGS);
                    // readException rethrows an exception written by the remote side, so the
                    // binder is read only from a clean reply.
                    reply.readException();
                    return reply.readStrongBinder();
                }
                finally
                {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            public final void setEnabled(boolean flag)
                throws RemoteException
            {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try
                {
                    data.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
                    // The boolean travels as an int: 1 for true, 0 for false.
                    data.writeInt(flag ? 1 : 0);
                    remote.transact(3, data, reply, NO_FLAGS);
                    reply.readException();
                }
                finally
                {
                    reply.recycle();
                    data.recycle();
                }
            }

            /**
             * Every transaction is sent through this binder, which the constructor sets.
             */
            public IBinder remote;

            public Proxy(IBinder iBinder)
            {
                remote = iBinder;
            }
        }


    }
    
    public abstract IBinder getPlayerService()
        throws RemoteException;

    public abstract void setEnabled(boolean flag)
        throws RemoteException;
}
