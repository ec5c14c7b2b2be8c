/*
 * Three int identifiers fixed in a static block, so they aren't compile-time constants and can't
 * be switch case labels.
 */
package app.registration2;

public final class DimenIds {
    public static final int dimenOne;
    public static final int dimenTwo;

    public static final int dimenThree;

    static {
        dimenOne = 2131165344;
        dimenTwo = 2131165346;
        dimenThree = 2131166169;
    }
}
