package player.bridge;

/**
 * The playback event listener that is registered with the player; listener receives the events.
 */
public final class PlaybackEventListenerAdapter extends PlaybackEventListener.PlaybackEventListenerStub
{
    public final Object listener;

    public PlaybackEventListenerAdapter(Object listener)
    {
        this.listener = listener;
    }
}
