/*
 * Stand-in for the YouTube app's player service, the host side of player.bridge. It answers
 * YouTubeService.Stub.Proxy with one embedded player that answers YouTubePlayer's calls. A loaded
 * video "plays" for PLAY_MILLIS (a Handler on the main looper), then ends. Like a remote service it
 * calls the registered listeners back later on the main looper, never inside the caller's call. An
 * id that is not 11 characters of [A-Za-z0-9_-] gets NOT_PLAYABLE. pressFullscreen, pressPrevious,
 * pressNext and disconnect are its own on-screen controls and a lost connection, for a run to use.
 */
package standin;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import player.bridge.YouTubePlayer;

public class YouTubePlayerService extends Binder {
    public static final long PLAY_MILLIS = 3000;
    static final String SERVICE = "com.google.android.youtube.player.internal.IYouTubeService";
    static final String STATE = "com.google.android.youtube.player.internal.IPlayerStateChangeListener";
    static final String PLAYBACK = "com.google.android.youtube.player.internal.IPlaybackEventListener";
    static final String PLAYLIST = "com.google.android.youtube.player.internal.IPlaylistEventListener";
    static final String FULLSCREEN = "com.google.android.youtube.player.internal.IOnFullscreenListener";

    public final Handler handler = new Handler(Looper.getMainLooper());
    public IBinder stateListener, playbackListener, playlistListener, fullscreenListener;
    /** The playable video loaded last, or null. */
    public String videoId;
    public boolean playing, fullscreen;
    public final Runnable end = () -> {
        playing = false;
        send(stateListener, STATE, 5, null);
    };

    public final Binder player = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code < YouTubePlayer.LOAD_VIDEO || code > YouTubePlayer.SET_FULLSCREEN_LISTENER) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(YouTubePlayer.DESCRIPTOR);
            switch (code) {
                case YouTubePlayer.LOAD_VIDEO: load(data.readString()); break;
                case YouTubePlayer.PLAY: play(); break;
                case YouTubePlayer.PAUSE: pause(); break;
                case YouTubePlayer.SET_FULLSCREEN: setFullscreen(data.readInt() != 0); break;
                // one video at a time: there is no next one
                case YouTubePlayer.NEXT: send(playlistListener, PLAYLIST, 3, null); break;
                case YouTubePlayer.SET_STATE_LISTENER: stateListener = data.readStrongBinder(); break;
                case YouTubePlayer.SET_PLAYBACK_LISTENER: playbackListener = data.readStrongBinder(); break;
                case YouTubePlayer.SET_PLAYLIST_LISTENER: playlistListener = data.readStrongBinder(); break;
                default: fullscreenListener = data.readStrongBinder();
            }
            reply.writeNoException();
            return true;
        }
    };

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 1 && code != 3) {
            return super.onTransact(code, data, reply, flags);
        }
        data.enforceInterface(SERVICE);
        reply.writeNoException();
        if (code == 1) {
            reply.writeStrongBinder(player);
        }
        return true;
    }

    public void load(String id) {
        handler.removeCallbacks(end);
        playing = false;
        send(stateListener, STATE, 1, null);
        if (id == null || !id.matches("[A-Za-z0-9_-]{11}")) {
            videoId = null;
            send(stateListener, STATE, 6, "NOT_PLAYABLE");
            return;
        }
        videoId = id;
        send(stateListener, STATE, 2, id);
        send(stateListener, STATE, 4, null);
        play();
    }

    public void play() {
        if (videoId == null || playing) {
            return;
        }
        playing = true;
        send(playbackListener, PLAYBACK, 1, null);
        handler.postDelayed(end, PLAY_MILLIS);
    }

    public void pause() {
        handler.removeCallbacks(end);
        playing = false;
        send(playbackListener, PLAYBACK, 2, null);
    }

    public void setFullscreen(boolean on) {
        if (on != fullscreen) {
            fullscreen = on;
            send(fullscreenListener, FULLSCREEN, 1, on ? 1 : 0);
        }
    }

    public void pressFullscreen() {
        setFullscreen(true);
    }

    public void pressPrevious() {
        send(playlistListener, PLAYLIST, 1, null);
    }

    public void pressNext() {
        send(playlistListener, PLAYLIST, 2, null);
    }

    public void disconnect() {
        handler.removeCallbacks(end);
        playing = false;
        send(stateListener, STATE, 6, "UNEXPECTED_SERVICE_DISCONNECTION");
    }

    /** Calls listener code later on the main looper, with one String or int argument. */
    void send(IBinder listener, String descriptor, int code, Object argument) {
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(descriptor);
                if (argument instanceof String) {
                    data.writeString((String) argument);
                } else if (argument instanceof Integer) {
                    data.writeInt((Integer) argument);
                }
                listener.transact(code, data, reply, 0);
                reply.readException();
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                reply.recycle();
                data.recycle();
            }
        });
    }
}
