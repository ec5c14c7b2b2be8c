/*
 * Holds two fixed int resource ids as compile-time constants.
 */
package app.registration;

// Android resource ids.
public final class ResIdsOne {
    public static final int exitAnimation = 2130772030;

    public static final int enterAnimation = 2130772035;
}
