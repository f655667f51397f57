/*
 * Holds the checked exception used by the player bridge for missing services, absent players and
 * refused full screen.
 */
package player.bridge;

/**
 * Errors of the player bridge.
 */
public final class PlayerErrors {

  /** The player service or its player can't be reached. */
  public static class PlayerException extends Exception {
    public PlayerException(String message) {
      super(message);
    }
  }

}
