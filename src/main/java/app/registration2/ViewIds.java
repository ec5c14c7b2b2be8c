/*
 * Three int view identifiers fixed in a static block, so they aren't compile-time constants and
 * can't be switch case labels.
 */
package app.registration2;

public final class ViewIds {
    public static final int firstId;

    public static final int secondId;

    public static final int thirdId;

    static {
        firstId = 2131099812;
        secondId = 2131100744;
        thirdId = 2131100862;
    }
}
