/*
 * Holds one fixed int constant, resId, for other classes to read.
 */
package app.modules;

public final class MiscResourceIds {

    public static final int resId = 2131231469;
}
