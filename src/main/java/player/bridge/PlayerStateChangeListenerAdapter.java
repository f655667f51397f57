/*
 * Is the binder object registered as the player's state listener. It only holds the activity's
 * PlayerStateListener for the stub to read.
 */
package player.bridge;

import com.obderen.fullscreencht.MainActivity;

/**
 * The player state listener that is registered with the player; listener receives the events,
 * read back by PlayerStateChangeListener.Stub.
 */
public final class PlayerStateChangeListenerAdapter extends PlayerStateChangeListener.Stub
{
    public final MainActivity.PlayerStateListener listener;

    public PlayerStateChangeListenerAdapter(MainActivity.PlayerStateListener listener)
    {
        this.listener = listener;
    }
}
