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

        /**
         * Client side of the service. Each call writes the interface token first, then its
         * arguments.
         */
        public static final class Proxy
            implements YouTubeService
        {

            public final IBinder asBinder()
            {
                return __remote;
            }

            public final IBinder getPlayerService()
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
                    // Flags 0 make a blocking two-way call, so the reply parcel is filled when
                    // transact returns.
                    __remote.transact(1, parcel, parcel1, 0);
                    // Rethrows an exception reported by the remote side before any result is read.
                    parcel1.readException();
                    return parcel1.readStrongBinder();
                }
                finally
                {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public final void setEnabled(boolean flag)
                throws RemoteException
            {
                Parcel parcel = Parcel.obtain();
                Parcel parcel1 = Parcel.obtain();
                try
                {
                    parcel.writeInterfaceToken("com.google.android.youtube.player.internal.IYouTubeService");
                    // The boolean crosses as an int, 1 for true and 0 for false.
                    parcel.writeInt(flag ? 1 : 0);
                    __remote.transact(3, parcel, parcel1, 0);
                    parcel1.readException();
                }
                finally
                {
                    parcel1.recycle();
                    parcel.recycle();
                }
            }

            public IBinder __remote;

            public Proxy(IBinder iBinder)
            {
                __remote = iBinder;
            }
        }


    }
    
    public abstract IBinder getPlayerService()
        throws RemoteException;

    public abstract void setEnabled(boolean flag)
        throws RemoteException;
}
