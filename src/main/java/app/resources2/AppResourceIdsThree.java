/*
 * Three int ids are assigned in a static block, so they are not compile-time constants or usable
 * as case labels.
 */
package app.resources2;

public final class AppResourceIdsThree {
    public static final int firstResourceId;
    public static final int secondResourceId;
    public static final int thirdResourceId;

    static {
        firstResourceId = 2131820596;
        secondResourceId = 2131820613;
        thirdResourceId = 2131820614;
    }
}
