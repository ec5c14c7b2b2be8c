/*
 * Holds one fixed int value under a named constant for other code.
 */
package app.registration3;

public final class StringIds {
    public static final int titleString = 2131953810;
}
