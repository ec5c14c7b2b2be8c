/*
 * Two int literal ids, inlined as compile-time constants wherever they are read.
 */
package app.registration4;

/**
 * Resource ids.
 */
public final class StringIds {

    public static final int ID_STRING_FIRST = 2131820577;

    public static final int ID_STRING_SECOND = 2131820594;

}
