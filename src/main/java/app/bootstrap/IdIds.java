/*
 * Holds one named int constant, primaryViewId, fixed at compile time for use by name.
 */
package app.bootstrap;

public final class IdIds {

    public static final int primaryViewId = 2131296257;
}
