/*
 * Lists the error reasons the player can send. The player sends the constant's name, so renaming a
 * constant breaks the match with the name it sends.
 */
package player.bridge;

/**
 * Why the player reported an error; the player sends the constant's name.
 */
public enum PlayerErrorReason
{
    UNKNOWN,
    NOT_PLAYABLE,
    UNEXPECTED_SERVICE_DISCONNECTION
}
