/*
 * Holds one int, resId, assigned in a static initializer rather than at its declaration.
 */
package app.res;

/**
 * Resource ID
 */
public final class ResourceIds {

    public static final int resId;

    static {
        resId = 2131952158;
    }
}
