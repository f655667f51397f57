/*
 * Is the binder object registered as the player's playback listener. It only keeps the activity's
 * PlaybackListener; all transaction handling comes from the superclass.
 */
package player.bridge;

import com.obderen.fullscreencht.MainActivity;

/**
 * The playback event listener that is registered with the player; listener receives the events.
 */
public final class PlaybackEventListenerAdapter extends PlaybackEventListener.PlaybackEventListenerStub
{
    public final MainActivity.PlaybackListener listener;

    public PlaybackEventListenerAdapter(MainActivity.PlaybackListener listener)
    {
        this.listener = listener;
    }
}
