/*
 * Holds one named int constant, primaryStringId, fixed at compile time for use by name.
 */
package app.bootstrap;

public final class StringIds {

    public static final int primaryStringId = 2131820610;
}
