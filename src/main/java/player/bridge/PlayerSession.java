package player.bridge;

import android.os.IBinder;

/**
 * A session with the player.
 */
public interface PlayerSession extends PlayerCallbacks {

  /**
   * Returns the binder of the underlying player.
   */
  IBinder getBinder();

  /**
   * Sets whether the player is rendered in full screen mode.
   */
  void setFullscreen(boolean fullscreen);

}
