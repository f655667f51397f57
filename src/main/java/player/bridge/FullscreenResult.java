/*
 * Holds the outcome of enterFullscreen. ENTERED is the only value, because failures are thrown
 * instead of returned.
 */
package player.bridge;

/**
 * What PlayerFactory.enterFullscreen did.
 */
public enum FullscreenResult {
  ENTERED
}
