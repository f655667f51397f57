/*
 * Reacts to full-screen changes sent by the remote player. The superclass handles each call first,
 * then code 1 is acted on: if playerReady is false, the window's full-screen flag is cleared;
 * otherwise the factory is asked to enter full screen. The superclass's result is always returned.
 */
package player.bridge;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;
import android.view.WindowManager;

import com.obderen.fullscreencht.MainActivity;

/**
 * The full-screen listener that is registered with the player; listener is the activity whose
 * layout FullscreenListenerStub switches. Once that layout is full screen, the activity's window
 * enters full screen too; leaving it restores the window.
 */
public final class FullscreenListenerAdapter extends FullscreenListener.FullscreenListenerStub
{
    public final MainActivity listener;

    public FullscreenListenerAdapter(MainActivity listener)
    {
        this.listener = listener;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
            throws RemoteException
    {
        // This runs before the checks below, so they see whatever the superclass has done with the
        // call.
        boolean handled = super.onTransact(code, data, reply, flags);
        // All other transaction codes pass through unchanged.
        if (code != 1)
            return handled;
        if (!listener.playerReady)
        {
            listener.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            return handled;
        }
        try
        {
            // The surface is passed as available. A failure, such as a session with no binder, is
            // only logged, so the call still reports the superclass's result.
            PlayerFactory.factory.enterFullscreen(listener, listener.playerSession, true);
        }
        catch (PlayerErrors.PlayerException e)
        {
            Log.d("onFullscreen", e.toString());
        }
        return handled;
    }
}
