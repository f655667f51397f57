package c.b.b.c.a.c_2;

/**
 * Why the player reported an error; the player sends the constant's name.
 */
public enum a_2
{
    UNKNOWN,
    NOT_PLAYABLE,
    UNEXPECTED_SERVICE_DISCONNECTION
}
