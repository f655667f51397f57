/*
 * Groups the two callbacks a player session reports through. The session calls exactly one of them
 * after the service connects or fails.
 */
package player.bridge;

/**
 * What a player session reports to the app that created it.
 */
public interface PlayerCallbacks {

  /** Told when the player service is connected and its player can be used. */
  interface SurfaceCallbacks {
    void onReady();
  }

  /** Told when the player service can't be had. */
  interface ErrorCallbacks {
    void onFailed(PlayerErrors.PlayerException e);
  }

}
