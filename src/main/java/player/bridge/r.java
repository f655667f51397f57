package player.bridge;

/**
 * The player state listener that is registered with the player. b is the listener that receives
 * the events, read back by PlayerStateChangeListener.Stub.
 */
public final class r extends PlayerStateChangeListener.Stub
{
    public final Object b;

    public r(Object b)
    {
        this.b = b;
    }
}
