/*
 * Sends commands to the remote embedded player over Binder. Each public method maps to one
 * transaction code and at most one argument, and EmbeddedPlayer writes them into a Parcel behind
 * the interface token. A RemoteException is rethrown unchecked, so callers such as MainActivity
 * need no try blocks.
 */
package player.bridge;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The player. Each call goes over Binder to the remote embedded player, embeddedPlayer; a failed
 * call surfaces as WrappedRemoteException.
 */
public final class YouTubePlayer
{
    /**
     * The remote side checks this token, so it must match the interface the player service
     * implements.
     */
    public static final String DESCRIPTOR = "com.google.android.youtube.player.internal.IEmbeddedPlayer";
    public static final int LOAD_VIDEO = 1;
    public static final int PLAY = 2;
    public static final int PAUSE = 3;
    public static final int SET_FULLSCREEN = 4;
    public static final int NEXT = 5;
    public static final int SET_STATE_LISTENER = 6;
    public static final int SET_PLAYBACK_LISTENER = 7;
    public static final int SET_PLAYLIST_LISTENER = 8;
    public static final int SET_FULLSCREEN_LISTENER = 9;

    /**
     * This wraps the binder passed in. A null binder is not checked here and only fails when a
     * call is made.
     */
    public final EmbeddedPlayer embeddedPlayer;

    public YouTubePlayer(IBinder player)
    {
        embeddedPlayer = new EmbeddedPlayer(player);
    }

    public void loadVideo(String videoId)
    {
        call(LOAD_VIDEO, videoId);
    }

    public void play()
    {
        call(PLAY, null);
    }

    public void pause()
    {
        call(PAUSE, null);
    }

    public void setFullscreen(boolean fullscreen)
    {
        // A boolean is sent as an int, 1 for true and 0 for false, since EmbeddedPlayer only
        // writes strings, ints and binders.
        call(SET_FULLSCREEN, fullscreen ? 1 : 0);
    }

    public void setPlayerStateChangeListener(PlayerStateChangeListener listener)
    {
        // Only the listener's binder crosses to the player, which calls back into it later.
        call(SET_STATE_LISTENER, listener.asBinder());
    }

    public void setPlaybackEventListener(PlaybackEventListener listener)
    {
        call(SET_PLAYBACK_LISTENER, listener.asBinder());
    }

    public void setPlaylistEventListener(PlaylistEventListener listener)
    {
        call(SET_PLAYLIST_LISTENER, listener.asBinder());
    }

    public void setOnFullscreenListener(FullscreenListener listener)
    {
        call(SET_FULLSCREEN_LISTENER, listener.asBinder());
    }

    /**
     * Because the thrown exception is unchecked, a lost connection fails at the caller's call
     * instead of being skipped silently.
     */
    private void call(int code, Object argument)
    {
        try
        {
            embeddedPlayer.transact(code, argument);
        }
        catch (RemoteException e)
        {
            throw new WrappedRemoteException(e);
        }
    }

    /**
     * Client side of the remote embedded player. Each call writes the interface token first, then
     * its argument: a String, an int, or a binder.
     */
    public static final class EmbeddedPlayer
    {
        public final IBinder remote;

        public EmbeddedPlayer(IBinder remote)
        {
            this.remote = remote;
        }

        /** Asks the player for the next video of its own playlist. */
        public void next() throws RemoteException
        {
            // next goes straight to transact, so unlike the player's own methods it throws the
            // checked RemoteException.
            transact(NEXT, null);
        }

        public void transact(int code, Object argument) throws RemoteException
        {
            // Both parcels come from the pool and are recycled in the finally block, even when the
            // call throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try
            {
                data.writeInterfaceToken(DESCRIPTOR);
                // A null argument writes nothing, so PLAY sends only the token. Any other type is
                // dropped without notice.
                if (argument instanceof String)
                    data.writeString((String) argument);
                else if (argument instanceof Integer)
                    data.writeInt((Integer) argument);
                else if (argument instanceof IBinder)
                    data.writeStrongBinder((IBinder) argument);
                // Flag 0 makes a blocking call that waits for the reply.
                remote.transact(code, data, reply, 0);
                // This rethrows an exception that the player wrote into the reply, so a remote
                // failure is not lost.
                reply.readException();
            }
            finally
            {
                reply.recycle();
                data.recycle();
            }
        }
    }
}
