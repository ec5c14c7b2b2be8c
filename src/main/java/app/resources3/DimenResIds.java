/*
 * Holds four compile-time int constants in ascending order, each inlined by callers.
 */
package app.resources3;

public final class DimenResIds {
    public static final int firstId = 2131165510;
    public static final int secondId = 2131165518;
    public static final int thirdId = 2131165523;
    public static final int fourthId = 2131165527;
}
