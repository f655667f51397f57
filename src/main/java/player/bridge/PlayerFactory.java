/*
 * Picks one PlayerFactory implementation when the class is first loaded and exposes it through a
 * static field. Implementations create player sessions and switch an activity into full screen.
 */
package player.bridge;

import android.app.Activity;
import android.content.Context;

public abstract class PlayerFactory {

  /**
   * Get the PlayerFactory instance.
   */
  public static final PlayerFactory factory = peekFactory();

  /**
   * If com.google.android.youtube.api.locallylinked.LocallyLinkedFactory is available, a new instance of that
   * class is returned. Otherwise, a new instance of DefaultPlayerFactory is returned.
   */
  private static PlayerFactory peekFactory() {
    try {
      // asSubclass throws ClassCastException if the found class does not extend PlayerFactory, and
      // that exception is not caught here.
      Class<? extends PlayerFactory> cls =
          Class.forName("com.google.android.youtube.api.locallylinked.LocallyLinkedFactory").asSubclass(PlayerFactory.class);
      try {
        return cls.newInstance();
      } catch (InstantiationException e) {
        // Both instantiation failures become IllegalStateException. Because this runs during
        // static initialization, the exception surfaces as ExceptionInInitializerError on first
        // use of the class.
        throw new IllegalStateException(e);
      } catch (IllegalAccessException e) {
        throw new IllegalStateException(e);
      }
    } catch (ClassNotFoundException e) {
      return new DefaultPlayerFactory();
    }
  }

  public abstract PlayerSession createPlayer(Context context, String apiKey,
      PlayerCallbacks.SurfaceCallbacks surfaceCallbacks, PlayerCallbacks.ErrorCallbacks errorCallbacks);

  public abstract FullscreenResult enterFullscreen(
      Activity activity, PlayerSession player, boolean surfaceAvailable) throws PlayerErrors.PlayerException;

}
